/*
 * List adapter and item-click handler for the indicator column beside the horizontal K-line chart.
 * Each row shows the model's display name and takes its text colour from the model's isSelected
 * flag. selectIndicator sets that flag on the models whose name matches, clears it on the rest,
 * and posts a notify so the list redraws. Taps are forwarded to the column's click listener by
 * indicator name.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrovia.wealth.financechart.StockGraphicsUtils;
import com.belrovia.wealth.stock.R;
import com.belrovia.wealth.stock.stockdetail.model.SDStockIndicatorModel;

import java.util.Iterator;
import java.util.List;

final class IndicatorAdapter extends BaseAdapter implements OnItemClickListener {
	final AFWStockDetailKLineViewHorizontalRightColumn column;
	private List items;

	public IndicatorAdapter(AFWStockDetailKLineViewHorizontalRightColumn column, List items) {
		this.column = column;
		this.items = items;
	}

	public final void selectIndicator(String name) {
		// An empty name or list returns early without touching any flags, so the previous
		// selection stays.
		if ((TextUtils.isEmpty(name)) || (this.items == null) || (this.items.isEmpty())) {
			return;
		}
		Iterator iterator = this.items.iterator();
		SDStockIndicatorModel model;
		while (iterator.hasNext()) {
			model = (SDStockIndicatorModel) iterator.next();
			if (TextUtils.equals(model.name, name)) {
				model.isSelected = true;
			} else {
				model.isSelected = false;
			}
		}
		// Posted through indexListView rather than notified directly, so the redraw runs on that
		// view's message queue after every flag has been set.
		this.column.indexListView.post(new NotifyAdapterRunnable(this));
	}

	public final int getCount() {
		return this.items == null ? 0 : this.items.size();
	}

	public final Object getItem(int position) {
		// When items is null the string VOL is returned, but getCount then reports 0, so the list
		// requests no rows that would cast it.
		return this.items == null ? "VOL" : (SDStockIndicatorModel) this.items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(this.column.getContext());
			int layoutId = R.layout.stockdetail_kline_view_horizontal_index;
			// Only a null convertView is inflated; recycled rows are reused and just get their
			// text and colour reset below.
			convertView = inflater.inflate(layoutId, null);
		}
		TextView textView = (TextView) convertView.findViewById(R.id.stockdetail_kline_view_horizontal_index_text);
		String str = ((SDStockIndicatorModel) getItem(position)).name;
		str = AFWStockDetailKLineViewHorizontalRightColumn.getIndicatorDisplayName(str);
		textView.setText(str);
		if (((SDStockIndicatorModel) getItem(position)).isSelected)
			textView.setTextColor(this.column.columnTextColor);
		else
			textView.setTextColor(this.column.highlightTextColor);
		// The size is 13 sp turned into pixels for this context before being applied as a pixel
		// size.
		float textSize = StockGraphicsUtils.sp2px(this.column.getContext(), 13.0F);
		// COMPLEX_UNIT_PX matches the pixel value from sp2px so the size is
		// not scaled twice.
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		return convertView;
	}

	public final void onItemClick(AdapterView<?> parent,
			View view, int position, long id) {
		// Taps are ignored while the column has no listener set.
		if (this.column.clickListener != null)
			this.column.clickListener.onIndicatorSelected(((SDStockIndicatorModel) getItem(position)).name);
	}
}
