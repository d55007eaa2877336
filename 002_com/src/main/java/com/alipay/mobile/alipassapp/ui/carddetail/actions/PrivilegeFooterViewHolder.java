/*
 * Holds an inflated footer view together with the delegate that created it; it looks up no child
 * views.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.actions;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class PrivilegeFooterViewHolder extends RecyclerView.ViewHolder {
    final PrivilegeFooterDelegate delegate;

    public PrivilegeFooterViewHolder(PrivilegeFooterDelegate privilegeFooterDelegate, View view) {
        super(view);
        this.delegate = privilegeFooterDelegate;
    }
}
