/*
 * Feeds the offers activity's mData list to a grouped list delegate. getGroupKey gives each item's
 * belongSet as its group key, and each header shows the belongSetTitle of a data item. The
 * activity itself creates and binds the item views, and a footer is always requested.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.list;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassListInfoDTO;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.ui.list.activity.v2.GroupedListDelegate;

final class SectionAdapter extends GroupedListDelegate {

	final BaseOffersListActivity activity;

	SectionAdapter(BaseOffersListActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getDataCount() {
		// No copy of the data is kept, so the count, group key and item always read the activity's
		// current mData.
		return activity.mData.size();
	}

	@Override
	public String getGroupKey(int position) {
		return activity.mData.get(position).belongSet;
	}

	@Override
	public Object getItem(int position) {
		return activity.mData.get(position);
	}

	@Override
	public boolean hasFooter() {
		return true;
	}

	@Override
	public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent) {
		View view = activity.mInflater.inflate(R.layout.view_v2_section_header,
				parent, false);
		return new SectionHeaderViewHolder(activity, view);
	}

	@Override
	public void bindHeader(RecyclerView.ViewHolder viewHolder, Object header) {
		// The header object is cast to PassListInfoDTO, so it must be a data item and not the
		// group key string, or this line throws.
		final PassListInfoDTO info = (PassListInfoDTO) header;
		SectionHeaderViewHolder holder = (SectionHeaderViewHolder) viewHolder;
		// A null or empty belongSetTitle hides the header text, so that group shows no name.
		int visibility = TextUtils.isEmpty(info.belongSetTitle) ? View.GONE
				: View.VISIBLE;
		holder.sectionName.setText(info.belongSetTitle);
		holder.sectionName.setVisibility(visibility);
	}

	@Override
	public void bindItem(RecyclerView.ViewHolder viewHolder, Object data,
			int position) {
		PassListInfoDTO passListInfoDTO = (PassListInfoDTO) data;
		activity.onBindContent(viewHolder, passListInfoDTO, position);
	}

	@Override
	public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
		return activity.onCreateContent(parent);
	}
}
