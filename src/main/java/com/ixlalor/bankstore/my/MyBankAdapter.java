/*
 * Binds BankStoreEntity items to grid cells, reusing inflated cells through a ViewHolder kept in
 * the view tag. An item whose image URL is "ADD" is drawn as the add-bank cell, and any other item
 * loads its image and shows its text. Each cell shows an update label when the item needs an
 * update, and a marker when the item's id matches the current bank id from BankHelp. The list is
 * the caller's own instance, so changes the caller makes to it appear after notifyDataSetChanged.
 */
package com.ixlalor.bankstore.my;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlalor.R;
import com.ixlalor.entity.BankStoreEntity;
import com.ixlalor.sphelp.BankHelp;
import com.ixlalor.util.ImageloadUtil;

import java.util.List;

/**
 * 我的题库适配器
 *
 */

public class MyBankAdapter extends BaseAdapter {

    private Context context;
    private List<BankStoreEntity> list;

    public MyBankAdapter(Context context, List<BankStoreEntity> data) {
        this.context = context;
        this.list = data;
    }

    @Override
    public int getCount() {
        // A null list shows an empty grid instead of throwing.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // No range check is made, so the position must be below getCount().
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            ViewHolder holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.listcell_bank, null);

            holder.bank_pic = (ImageView) convertView.findViewById(R.id.bank_pic);
            holder.bank_text = (TextView) convertView.findViewById(R.id.bank_name);
            holder.bank_icon = (ImageView) convertView.findViewById(R.id.bank_icon);
            holder.bank_update = (TextView) convertView.findViewById(R.id.bank_has_update);

            convertView.setTag(holder);
        }

        ViewHolder holder = (ViewHolder) convertView.getTag();

        BankStoreEntity item = (BankStoreEntity) getItem(position);

        //显示图片和文字
        if (!TextUtils.isEmpty(item.getImgUrl()) && item.getImgUrl().equals("ADD")) {
            holder.bank_pic.setImageResource(R.drawable.bank_add);
            holder.bank_text.setText("添加题库");
        } else {
            ImageloadUtil.getImageLoader(context).loadImage(item.getImgUrl(), holder.bank_pic,
                    false);
            holder.bank_text.setText(list.get(position).getText());
        }

        //如果需要升级则显示升级视图
        if (item.isNeedToUpdate()) {
            holder.bank_update.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the label's space, so cell layouts stay the same
            // size.
            holder.bank_update.setVisibility(View.INVISIBLE);
        }

        //显示是否为当前题库
        String id = BankHelp.getCurrentBankId(context);
        if (id.equals(item.getId())) {
            holder.bank_icon.setVisibility(View.VISIBLE);
        } else {
            holder.bank_icon.setVisibility(View.INVISIBLE);
        }


        return convertView;
    }


    private class ViewHolder {
        ImageView bank_pic;     //题库图片
        TextView bank_text;     //题库文字
        ImageView bank_icon;     //是否选中当前题库图标
        TextView bank_update;   //是否需要更新题库视图
    }

}
