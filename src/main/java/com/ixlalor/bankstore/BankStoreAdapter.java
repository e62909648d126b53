/*
 * Adapter for the store grid. It turns each BankStoreEntity in the list it is given into a cell
 * with name, price and an icon loaded from the item's image URL. The list is held by reference, so
 * the owner can change it in place and then call notifyDataSetChanged to refresh the grid.
 */
package com.ixlalor.bankstore;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlalor.R;
import com.ixlalor.entity.BankStoreEntity;
import com.ixlalor.util.ImageloadUtil;

import java.util.List;

public class BankStoreAdapter extends BaseAdapter {

    private Context               context;
    /**
     * This is the owner's own list, not a copy; BankStoreFragment clears and refills it, and
     * getCount and getView read it live.
     */
    private List<BankStoreEntity> list;

    public BankStoreAdapter(Context context, List<BankStoreEntity> list){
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
        // The id is just the position, since the entities do not give a stable id here.
        return position;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parentView) {
        // A new cell is inflated on every call and contentView is not reused, so each scroll
        // creates new views. Passing the parent with false uses its layout params without
        // attaching the view.
        View view = LayoutInflater.from(context).inflate(R.layout.listcell_bankstore, parentView,
            false);

        ImageView pic = (ImageView) view.findViewById(R.id.bankstore_pic);
        TextView text = (TextView) view.findViewById(R.id.bankstore_text);
        TextView price = (TextView) view.findViewById(R.id.bankstore_price);

        BankStoreEntity item = (BankStoreEntity) getItem(position);
        text.setText(item.getText());
        price.setText(item.getPrice());
        // The icon is loaded by URL through the shared image loader into this cell's ImageView.
        ImageloadUtil.getImageLoader(context).loadImage(list.get(position).getImgUrl(), pic, false);
        return view;
    }

    public final class ViewHolder {
        public ImageView pic;
        public TextView  text;
        public TextView  price;
    }

}
