/*
 * Holds a footer row's view and the delegate that created it, without looking up any child views.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.actions;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class PrivilegeFooterViewHolder extends RecyclerView.ViewHolder {

	final PrivilegeFooterDelegate owner;

	public PrivilegeFooterViewHolder(PrivilegeFooterDelegate owner, View view) {
		super(view);
		this.owner = owner;
	}
}
