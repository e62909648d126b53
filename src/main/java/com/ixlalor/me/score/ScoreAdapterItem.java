/*
 * Represents one score-history row. It formats the stored date, score and duration strings for
 * display, grades the score against the current bank's pass line, and tints the score and grade
 * texts by that grade. getView runs the format helpers first, because formateAssess sets the type
 * field that the colour switch then reads.
 */
package com.ixlalor.me.score;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixlalor.R;
import com.ixlalor.base.BaseAdapterItem;
import com.ixlalor.entity.AssessType;
import com.ixlalor.sphelp.BankHelp;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ScoreAdapterItem extends BaseAdapterItem {
	private String date;
	private String score;
	private String time;
    private String dateStr;
    private String scoreStr;
    private String timeStr;
    private String assesss;
    private AssessType type;

	public ScoreAdapterItem(String date, String score,String time) {
		this.date = date;
		this.score = score;
		this.time = time;
	}

	@Override
	public View getView(final Context context, View convertView, ViewGroup parent) {
		View view = LayoutInflater.from(context).inflate(R.layout.listcell_exam_results, null);
		TextView date = (TextView) view.findViewById(R.id.rank_date);
		TextView score = (TextView) view.findViewById(R.id.rank_score);
		TextView time = (TextView) view.findViewById(R.id.rank_time);
		TextView assess = (TextView) view.findViewById(R.id.rank_assess);
        // formateAssess must run before the switch below; with type still unset, the switch would
        // throw a NullPointerException.
        dateStr = formateDate(context);
        assesss = formateAssess(context);
        scoreStr = formateSocre(context);
        timeStr = formateTime(context);
        int color = 0;
        // formateAssess only ever sets Pass or Fail, so only those two cases pick a colour here:
        // green for a pass and fail_color for a fail.
        switch (type){
            case Excellent:
                color = R.color.green;//优秀
                break;
            case Fine:
                color = R.color.fine_color;//良好
                break;
            case Medium:
                color = R.color.medium_color;//中等
                break;
            case Poor:
                color = R.color.poor_color;//及格
                break;
            case Fail:
                color = R.color.fail_color;//不及格
                break;
            case Pass:
                color = R.color.green;//及格
                break;
        }
        setColor(context, score, assess, color);
        date.setText(dateStr);
        score.setText(scoreStr);
        time.setText(timeStr);
        assess.setText(assesss);
		return view;
	}

    private  String formateAssess(Context context){
        // The score must be digits only; ScoreFragment builds it from an int, so parseInt succeeds
        // there.
        int mark = Integer.parseInt(this.score);
        int passLine = BankHelp.getCurrentBankPassLine(context);
        String praise;
        // A score equal to the pass line counts as a pass: with a pass line of 60, a score of 60
        // passes and 59 fails.
        if (mark < passLine){
            praise = context.getString(R.string.score_fail);
            type = AssessType.Fail;
        }
        else {
            type = AssessType.Pass;
            praise = context.getString(R.string.score_pass);
        }
        return praise;
    }

    private String formateSocre(Context context){

        return this.score + "分";
    }

    private String formateTime(Context context){
        String s;
        // Only digit-only text is parsed; empty or signed text shows the format-error string
        // instead. For example, 125 gives 2分5秒, 60 gives 1分0秒 and 45 gives 0分45秒.
        if (this.time.matches("\\d+")){
            int t = Integer.parseInt(this.time);
            int min = 0, sed = 0;
            if(t > 60) {
                min = t / 60;
                sed = t % 60;
            } else if(t == 60) {
                min = 1;
                sed = 0;
            } else {
                min = 0;
                sed = t;
            }
            s = min + "分" + sed + "秒";
        }
        else  s = context.getString(R.string.score_formate_error);
        return s;

    }

    private String formateDate(Context context){
        String ds = null;
        try {
            // The input must match a year-month-day plus hour-minute-second pattern; only the
            // month and day are shown, and a parse failure returns null.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date dates = dateFormat.parse(this.date);
            SimpleDateFormat d = new SimpleDateFormat("MM-dd");
            ds = d.format(dates);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return ds;
    }

    /**
     * Applies one resource colour to both the score and grade texts, so the two always match.
     */
    private void setColor(Context context, TextView score, TextView assess, int color) {
        score.setTextColor(context.getResources().getColor(color));
        assess.setTextColor(context.getResources().getColor(color));
    }

}
