/*
 * Supplies the list dialog's mItemList to a ListView, one row per PopMenuItem. Each row is
 * inflated from list_item_dialog once, and its views are kept in a ListDialogViewHolder stored as
 * the row's tag. A reused row only has its title, icon and check state rebound through the
 * dialog's setItemIcon and setItemState.
 */
package com.alipay.mobile.antui.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.mobile.antui.R;
import com.alipay.mobile.antui.common.AUCheckIcon;

final class ListDialogAdapter extends BaseAdapter {
	final AUListDialog dialog;
	
	private ListDialogAdapter(AUListDialog dialog) {
		this.dialog = dialog;
	}

	ListDialogAdapter(AUListDialog dialog, byte unused) {
		this(dialog);
	}

	@Override
	public final int getCount() {
		return this.dialog.mItemList.size();
	}

	@Override
	public final Object getItem(int position) {
		return (PopMenuItem) this.dialog.mItemList.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Positions double as ids, so an item's id changes if the list is reordered.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ListDialogViewHolder viewHolder = null;
		if (convertView == null) {
			// The row is inflated without a parent, so layout_ attributes on the row's root are
			// not applied.
			convertView = this.dialog.inflater.inflate(R.layout.list_item_dialog, null);
			viewHolder = new ListDialogViewHolder((byte) 0);
			viewHolder.iconView = (ImageView) convertView
					.findViewById(R.id.item_icon);
			viewHolder.titleView = (TextView) convertView
					.findViewById(R.id.item_name);
			viewHolder.stateIcon = (AUCheckIcon) convertView
					.findViewById(R.id.item_state);
			viewHolder.bgView = (RelativeLayout) convertView.findViewById(R.id.item_bg);
			convertView.setTag(viewHolder);
		} else {
			// A recycled row always carries the holder set above, because each new row is tagged
			// before it is returned.
			viewHolder = (ListDialogViewHolder) convertView.getTag();
		}
		PopMenuItem item = (PopMenuItem) this.dialog.mItemList.get(position);
		// A null entry keeps the recycled row's previous title, icon and state.
		if (item != null) {
			String title = item.getName();
			viewHolder.titleView.setText(title);
			// 设置 Icon
			this.dialog.setItemIcon(viewHolder.iconView, item);
			// 设置状态 按钮样式
			this.dialog.setItemState(viewHolder.stateIcon, item.getType());
		}
		return convertView;
	}
}
