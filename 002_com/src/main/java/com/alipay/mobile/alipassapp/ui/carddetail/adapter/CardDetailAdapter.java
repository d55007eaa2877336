/*
 * Recycler adapter for the privilege list, with an info delegate and a footer delegate built from
 * the KbHyqyActivity.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.adapter;

import com.alipay.mobile.alipassapp.ui.carddetail.activity.KbHyqyActivity;
import com.alipay.mobile.alipassapp.ui.carddetail.actions.PrivilegeFooterDelegate;
import com.alipay.mobile.alipassapp.ui.carddetail.actions.PrivilegeInfoDelegate;
import com.alipay.mobile.android.mvp.scene.recyclerview.AbsRecyclerViewAdapter;

import java.util.List;

public final class CardDetailAdapter extends AbsRecyclerViewAdapter {
    public CardDetailAdapter(KbHyqyActivity activity) {
        this.mDelegatesManager.addDelegate(new PrivilegeInfoDelegate(activity));
        this.mDelegatesManager.addDelegate(new PrivilegeFooterDelegate(activity));
    }

    /**
     * Replaces the items instead of adding to them, so a list of 3 becomes 4 items, the last being
     * the empty string.
     */
    public final void setItems(List list) {
        this.mItems.clear();
        this.mItems.addAll(list);
        // Trailing placeholder item
        this.mItems.add("");
        notifyDataSetChanged();
    }
}
