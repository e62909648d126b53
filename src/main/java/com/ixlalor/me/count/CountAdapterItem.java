/*
 * One row of the statistics list: it holds a label, a count and a percentage as text and fills
 * either a recycled or a newly inflated listcell_count view, caching the three text views in a
 * holder kept as the view's tag.
 */
package com.ixlalor.me.count;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixlalor.R;
import com.ixlalor.base.BaseAdapterItem;

public class CountAdapterItem extends BaseAdapterItem{
    private String lable,count,percent;

    public CountAdapterItem(String lable, String count, String percent) {
        this.lable = lable;
        this.count = count;
        this.percent = percent;
    }

    public View getView(Context context,int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.listcell_count, parent, false);
            holder.label = (TextView) convertView.findViewById(R.id.count_label);
            holder.count = (TextView) convertView.findViewById(R.id.count_count);
            holder.percent = (TextView) convertView.findViewById(R.id.count_percent);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Positions 1 and 2 match the error and correct rows in the order CountFragment builds
        // them, so those labels take the error and correct colours.
        if (position == 1){
            holder.label.setTextColor(context.getResources().getColor(R.color.erroranser_color));
        }else if (position == 2){
            holder.label.setTextColor(context.getResources().getColor(R.color.correctanswer_color));
        }else{
            holder.label.setTextColor(context.getResources().getColor(R.color.black));
        }
        holder.label.setText(lable);
        holder.count.setText(""+count);
        holder.percent.setText(percent);
        return convertView;
    }

    @Override
    public View getView(Context context, View convertView, ViewGroup parent) {
        return null;
    }
    class ViewHolder {
        private TextView label;
        private TextView count;
        private TextView percent;
    }

}
