/*
 * Renders each PrivilegeInfo entry of the list as a card: a type-name heading, then one inflated
 * sub-item per PrivilegeItem with its label and a block of description lines. onCreateViewHolder
 * inflates the card and wraps it in a PrivilegeViewHolder, which finds the heading and the
 * container. onBindViewHolder then rebuilds that container's children from the item at the given
 * position.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.actions;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PrivilegeInfo;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PrivilegeItem;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.ui.carddetail.activity.KbHyqyActivity;
import com.alipay.mobile.android.mvp.scene.recyclerview.AdapterDelegate;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;

import java.util.List;

public final class PrivilegeInfoDelegate extends AdapterDelegate<List<PrivilegeInfo>> {

	private View rootView = null;
	private KbHyqyActivity activity;
	public PrivilegeInfoDelegate(KbHyqyActivity activity) {
		super(1);
		this.activity = activity;
	}

	@Override
	public int getItemViewType() {
		return super.getItemViewType();
	}

	@Override
	public boolean isForViewType(List<PrivilegeInfo> data, int position) {
		// Read through a raw List, since the list also holds entries of other types, such as the
		// String that the footer delegate draws.
		return ((List) data).get(position) instanceof PrivilegeInfo;
	}

	@Override
	public void onBindViewHolder(List<PrivilegeInfo> data, int position, RecyclerView.ViewHolder holder) {

		List<PrivilegeInfo> datas = data;
		PrivilegeViewHolder cvh = (PrivilegeViewHolder) holder;
		PrivilegeInfo item = datas.get(position);
		cvh.typeNameView.setText(item.typeName);
		// Recycled holders still carry the sub-items of the row they last showed, so the container
		// is emptied before it is refilled.
		cvh.itemListView.removeAllViews();
		// With no privilegeItems, the card shows only its heading.
		if (item.privilegeItems != null){
			for (PrivilegeItem subItem : item.privilegeItems){
				// A new sub-item view is built for each PrivilegeItem; the holder fields end up
				// pointing at the last one built.
				cvh.subItemView = (APRelativeLayout) cvh.owner.activity.getLayoutInflater().inflate(R.layout.kb_hyqy_sub_item, null);
				cvh.labelView = (APTextView) cvh.subItemView.findViewById(R.id.hyqy_label);
				cvh.descListView = (APLinearLayout) cvh.subItemView.findViewById(R.id.hyqy_desc_list);
				cvh.labelView.setText(subItem.label);
				// Description lines are joined with a newline after each, e.g. ["a","b"] gives
				// "a\nb\n"; a null description gives empty text.
				String subText = "";
				if (subItem.description != null) {
					for (String subSubItem : subItem.description) {
						subText += (subSubItem + "\n");
					}
				}
				APTextView descView = new APTextView(cvh.owner.activity);
				// Adds 6 px of extra spacing between lines and keeps the spacing multiplier at 1.
				descView.setLineSpacing(6, 1);
				descView.setText(subText);
				cvh.descListView.addView(descView);
				cvh.itemListView.addView(cvh.subItemView);
			}
		}
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
		rootView = activity.getLayoutInflater().inflate(R.layout.kb_hyqy_item, parent, false);
		return new PrivilegeViewHolder(this, rootView);
	}
}
