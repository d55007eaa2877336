/*
 * Caches the views of one privilege card. The constructor finds the type-name text and the sub-row
 * container in the inflated item view. labelView, subItemView and descListView are not set here;
 * PrivilegeInfoDelegate assigns them during binding and reaches the activity through the delegate
 * field.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.actions;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;

public final class PrivilegeInfoViewHolder extends RecyclerView.ViewHolder {
    final PrivilegeInfoDelegate delegate;
    APTextView labelView;
    APLinearLayout itemListView = null;
    APRelativeLayout subItemView = null;
    APLinearLayout descListView = null;
    APTextView typeNameView = null;

    public PrivilegeInfoViewHolder(PrivilegeInfoDelegate privilegeInfoDelegate, View view) {
        super(view);
        this.delegate = privilegeInfoDelegate;
        this.typeNameView = (APTextView) view.findViewById(R.id.hyqy_type_name);
        this.itemListView = (APLinearLayout) view.findViewById(R.id.hyqy_item_list);
    }
}
