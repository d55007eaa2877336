/*
 * Holds the title TextView of one section header row, looked up by id once when the header view is
 * created.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alipay.mobile.alipassapp.R;

public final class SectionHeaderViewHolder extends RecyclerView.ViewHolder {

	final BaseOffersListActivity activity;
	
	public TextView titleView;

	public SectionHeaderViewHolder(BaseOffersListActivity activity, View itemView) {
		super(itemView);
		this.activity = activity;
		titleView = (TextView) itemView.findViewById(R.id.tv_section_name);
	}

}
