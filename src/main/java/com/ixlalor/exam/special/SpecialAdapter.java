/*
 * Binds the special-practice menu rows. Each row shows a numbered, coloured badge, a title and a
 * count taken from a SpecialEntity.
 */
package com.ixlalor.exam.special;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixlalor.R;
import com.ixlalor.entity.SpecialEntity;

import java.util.List;

/**
 * The row order is set by the caller's list, and the badge colour depends only on the row
 * position, not on the entity.
 */
public class SpecialAdapter extends BaseAdapter {
    private Context context;
    private List<SpecialEntity> list;
    
    public SpecialAdapter(Context context, List<SpecialEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is simply the position, so ids change if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not used, so each call inflates a new row with no parent.
        View view = LayoutInflater.from(context).inflate(R.layout.listcell_special, null);
        TextView type = (TextView) view.findViewById(R.id.special_type);
        TextView title = (TextView) view.findViewById(R.id.special_title);
        TextView num = (TextView) view.findViewById(R.id.special_num);
        
        SpecialEntity item = (SpecialEntity) getItem(position);
        
        // Only positions 0 to 4 get their own badge drawable. Any later row keeps the background
        // set in the layout.
        switch (position) {
        case 0:
            type.setBackgroundResource(R.drawable.listcell_special_type1);
            break;
        case 1:
            type.setBackgroundResource(R.drawable.listcell_special_type2);
            break;
        case 2:
            type.setBackgroundResource(R.drawable.listcell_special_type3);
            break;
        case 3:
            type.setBackgroundResource(R.drawable.listcell_special_type4);
            break;
        case 4:
            type.setBackgroundResource(R.drawable.listcell_special_type5);
            break;
        default:
            break;
        }
        // The badge number is 1-based, so position 0 shows "1" and position 4 shows "5".
        type.setText((position + 1) + "");
        title.setText(item.getTitle());
        num.setText(item.getNum());
        
        return view;
    }

}
