/*
 * GridView that places full-row header views before the adapter's cells. addHeaderView wraps each
 * header in a FullWidthLayout and records it. When headers exist, setAdapter wraps the given
 * adapter in HeaderAdapter, which reserves columns() positions per header. The first cell of each
 * such row is the header, stretched to the grid's content width. The other cells are
 * PlaceHolderViews as tall as the header, so the next row starts below it.
 */
package com.ixlalor.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 可以加头部的GridView:每个头部占满一整行,排在格子前面,随格子一起滚动。
 * 做法是包一层adapter:头部行的第一格是撑满整行宽度的头部,其余格子是同高的空白占位。
 * addHeaderView要在setAdapter之前调用;numColumns要写固定值(不支持auto_fit)。
 */
public class GridViewWithHeaderAndFooter extends GridView {

	/**
	 * 由GridView构造时调用的setNumColumns记下,所以不能写初始值(否则会在父类构造之后被覆盖)。
	 */
	private int numColumns;
	/**
	 * Holds the FullWidthLayout containers rather than the caller's views; list order is header
	 * row order.
	 */
	private List<View> headerViews = new ArrayList<View>();

	public GridViewWithHeaderAndFooter(Context context) {
		super(context);
	}

	public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Recording the value here gives columns() the count that GridView does not expose;
	 * GridView.AUTO_FIT arrives as -1.
	 */
	@Override
	public void setNumColumns(int numColumns) {
		super.setNumColumns(numColumns);
		this.numColumns = numColumns;
	}

	public void addHeaderView(View v) {
		FrameLayout container = new FullWidthLayout(getContext());
		// Without caller-set params the header fills the container's width and wraps its height.
		if (v.getLayoutParams() == null) {
			v.setLayoutParams(new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		container.addView(v);
		headerViews.add(container);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// With no headers the adapter is used as is, so positions match the caller's adapter one
		// to one.
		if (headerViews.isEmpty()) {
			super.setAdapter(adapter);
		} else {
			super.setAdapter(new HeaderAdapter(adapter));
		}
	}

	private int columns() {
		// Zero or AUTO_FIT (-1) falls back to one column, so each header still gets a row of one
		// slot.
		return numColumns > 0 ? numColumns : 1;
	}

	/**
	 * 头部容器:无论GridView给多宽的格子,都量成GridView内容区的整行宽度。
	 */
	private class FullWidthLayout extends FrameLayout {
		FullWidthLayout(Context context) {
			super(context);
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			GridViewWithHeaderAndFooter grid = GridViewWithHeaderAndFooter.this;
			// For example, a grid measured at 720 pixels with 16 pixels of list padding on each
			// side gives the header exactly 688. Before the grid has a measured width the result
			// is not positive, and GridView's own cell spec is kept.
			int width = grid.getMeasuredWidth() - grid.getListPaddingLeft()
					- grid.getListPaddingRight();
			if (width > 0) {
				widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
			}
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	/**
	 * 头部行里的空白格,高度跟同一行的头部一样,使下一行排在头部下面。
	 */
	private static class PlaceHolderView extends View {
		private View header;

		PlaceHolderView(Context context, View header) {
			super(context);
			this.header = header;
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			// Width follows the cell spec GridView passes; height copies the header's most recent
			// measured height.
			setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), header.getMeasuredHeight());
		}
	}

	/**
	 * 把头部行放在原adapter的格子前面。头部和占位格不参与复用,也不可点选(头部里的按钮自己处理点击)。
	 */
	private class HeaderAdapter extends BaseAdapter {
		private ListAdapter adapter;

		HeaderAdapter(ListAdapter adapter) {
			this.adapter = adapter;
		}

		private int headerCount() {
			// For example, 2 headers in 3 columns reserve positions 0 to 5, and adapter item 0
			// sits at position 6.
			return headerViews.size() * columns();
		}

		@Override
		public int getCount() {
			// A null wrapped adapter still yields the header rows alone.
			return headerCount() + (adapter == null ? 0 : adapter.getCount());
		}

		@Override
		public Object getItem(int position) {
			if (position < headerCount()) {
				return null;
			}
			// Non-header positions are shifted back by headerCount before reaching the wrapped
			// adapter.
			return adapter.getItem(position - headerCount());
		}

		@Override
		public long getItemId(int position) {
			if (position < headerCount()) {
				// Header and placeholder positions report id -1, which never collides with the
				// shifted ids below.
				return -1;
			}
			return adapter.getItemId(position - headerCount());
		}

		@Override
		public boolean hasStableIds() {
			return adapter != null && adapter.hasStableIds();
		}

		@Override
		public int getViewTypeCount() {
			// Header positions add no view type because they report IGNORE_ITEM_VIEW_TYPE; 1 is
			// the minimum a BaseAdapter may report.
			return adapter == null ? 1 : adapter.getViewTypeCount();
		}

		@Override
		public int getItemViewType(int position) {
			if (position < headerCount()) {
				// IGNORE_ITEM_VIEW_TYPE keeps GridView from recycling headers and placeholders or
				// passing them to the wrapped adapter as convertView.
				return IGNORE_ITEM_VIEW_TYPE;
			}
			return adapter.getItemViewType(position - headerCount());
		}

		@Override
		public boolean areAllItemsEnabled() {
			// Header positions are disabled, so GridView must ask isEnabled for each position.
			return false;
		}

		@Override
		public boolean isEnabled(int position) {
			if (position < headerCount()) {
				return false;
			}
			return adapter.isEnabled(position - headerCount());
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (position < headerCount()) {
				// For example, with 3 columns: position 3 returns header 1 itself, while position
				// 4 gives 4 / 3 = 1 and 4 % 3 = 1, so it is a placeholder for header 1.
				View header = headerViews.get(position / columns());
				if (position % columns() == 0) {
					return header;
				}
				// A new placeholder on every call, since these positions are never recycled.
				return new PlaceHolderView(getContext(), header);
			}
			return adapter.getView(position - headerCount(), convertView, parent);
		}

		@Override
		public void registerDataSetObserver(DataSetObserver observer) {
			if (adapter != null) {
				adapter.registerDataSetObserver(observer);
			}
		}

		@Override
		public void unregisterDataSetObserver(DataSetObserver observer) {
			if (adapter != null) {
				adapter.unregisterDataSetObserver(observer);
			}
		}
	}
}
