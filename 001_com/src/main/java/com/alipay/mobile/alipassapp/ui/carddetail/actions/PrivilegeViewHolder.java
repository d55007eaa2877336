/*
 * Caches the views of one privilege card. The heading and the sub-item container are looked up
 * once, in the constructor. PrivilegeInfoDelegate reassigns the label, description-container and
 * sub-item fields for each sub-item it builds.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.actions;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;

public final class PrivilegeViewHolder extends RecyclerView.ViewHolder {

	APTextView typeNameView ;
	APTextView labelView;
	APLinearLayout itemListView;
	APLinearLayout descListView;
	APRelativeLayout subItemView = null;
	/**
	 * Gives binding code the activity used to inflate sub-items.
	 */
	final PrivilegeInfoDelegate owner;

	public PrivilegeViewHolder(PrivilegeInfoDelegate owner, View view) {
		super(view);
		this.owner = owner;
		typeNameView = (APTextView) view.findViewById(R.id.hyqy_type_name);
		itemListView = (APLinearLayout) view.findViewById(R.id.hyqy_item_list);
	}
}
