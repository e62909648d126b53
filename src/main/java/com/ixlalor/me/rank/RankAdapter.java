/*
 * Adapts a list of RankEntity rows to listcell_rank cells, showing each row's processed name,
 * score, formatted answer time and 1-based position. The adapter keeps the caller's list
 * reference, so the fragment refreshes it by changing that list in place and calling
 * notifyDataSetChanged.
 */
package com.ixlalor.me.rank;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixlalor.R;
import com.ixlalor.entity.RankEntity;
import com.ixlalor.util.StringUtil;

import java.util.List;

public class RankAdapter extends BaseAdapter {

    private List<RankEntity> list;
    private Context context;
    /**
     * Shared scratch value: getView stores the raw time here before calling formateTimes, which
     * reads it, so that order must hold.
     */
    private String times;

    public RankAdapter(Context context, List<RankEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int pos) {
        return list.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {

        View view = LayoutInflater.from(context)
                .inflate(R.layout.listcell_rank, null);
        TextView name = (TextView) view.findViewById(R.id.rank_name);// 姓名
        TextView score = (TextView) view.findViewById(R.id.listcell_rank_score); // 成绩
        TextView position = (TextView) view
                .findViewById(R.id.listcell_rank_position);
        TextView time = (TextView) view.findViewById(R.id.listcell_rank_time);
        RankEntity item = (RankEntity) getItem(pos);

        // The name, which the fragment compares with the account's mobile number, is passed
        // through StringUtil.hideMiddleStr before display.
        String fortmatMobile = StringUtil.hideMiddleStr( item.getName() );

        name.setText(fortmatMobile);
        score.setText(item.getScore() + "分");
        times = item.getTime();

        times = formateTimes();

        time.setText(times);
        // Rank is the adapter index plus one. The fragment's header view does not shift adapter
        // positions, so index 0 shows rank 1.
        position.setText(pos + 1 + "");
        return view;

    }

    /**
     * 格式化答题时间
     */
    private String formateTimes() {
        int i;
        int min;
        int sed;
        String s;
        // Only all-digit strings are converted, and anything else, including an empty string or a
        // minus sign, yields the error text. For example, "125" gives 2 min 5 s, "60" gives 1 min
        // 0 s and "45" gives 0 min 45 s.
        if (times.matches("\\d+")) {
            // Integer.parseInt throws NumberFormatException for digit strings beyond int range.
            i = Integer.parseInt(times);
            if (i > 60) {
                min = i / 60;
                sed = i % 60;
            } else if (i == 60) {
                min = 1;
                sed = 0;
            } else {
                min = 0;
                sed = i;
            }
            s = min + "分" + sed + "秒";
        } else {
            s = "格式错误";
        }
        return s;
    }
}
