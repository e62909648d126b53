/*
 * One message row: binds a DBMessageEntity's type, formatted receive time and content into a new
 * or recycled view, and caches the three text views in a tag holder.
 */
package com.ixlalor.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixlalor.R;
import com.ixlalor.base.BaseAdapterItem;
import com.ixlalor.entity.DBMessageEntity;
import com.ixlalor.util.TimeUtil;

/**
 * 消息列表的一行:类型(标题)、时间和内容。
 */
public class MessageAdapterItem extends BaseAdapterItem {

	private DBMessageEntity data;

	public MessageAdapterItem(DBMessageEntity data) {
		this.data = data;
	}

	@Override
	public View getView(Context context, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.listcell_message, parent, false);
			holder.type = (TextView) convertView.findViewById(R.id.message_type);
			holder.time = (TextView) convertView.findViewById(R.id.message_time);
			holder.content = (TextView) convertView.findViewById(R.id.message_content);
			// The tag lets later binds skip findViewById. Recycled views reach this item only from
			// rows of the same class, thanks to BaseItemAdapter's per-class view types.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.type.setText(data.getType());
		// time is in milliseconds, per DBMessageEntity, and goes through TimeUtil.formatData
		// before display.
		holder.time.setText(TimeUtil.formatData(data.getTime()));
		holder.content.setText(data.getContent());
		return convertView;
	}

	class ViewHolder {
		TextView type;
		TextView time;
		TextView content;
	}
}
