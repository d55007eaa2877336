/*
 * Supplies the footer row of the privilege list. Any list element that is a String is claimed by
 * this delegate, which inflates kb_hyqy_footer_item through the activity's inflater and wraps it
 * in a PrivilegeFooterViewHolder. Binding does nothing, so the footer shows only the fixed content
 * of its layout.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.actions;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.ui.carddetail.activity.KbHyqyActivity;
import com.alipay.mobile.android.mvp.scene.recyclerview.AdapterDelegate;

import java.util.List;

public final class PrivilegeFooterDelegate extends AdapterDelegate {
    private View footerLayout = null;
    private KbHyqyActivity activity;

    public PrivilegeFooterDelegate(KbHyqyActivity kbHyqyActivity) {
        // view type of the footer
        super(2);
        this.activity = kbHyqyActivity;
    }

    @Override
    public final boolean isForViewType(Object obj, int i) {
        // Casts the adapter data to List and tests the element at position i, so the data object
        // must be a List.
        return ((List) obj).get(i) instanceof String;
    }

    @Override
    public final void onBindViewHolder(Object obj, int i, RecyclerView.ViewHolder viewHolder) {
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        // footerLayout keeps only the most recently inflated view, because each call overwrites
        // it.
        this.footerLayout = this.activity.getLayoutInflater().inflate(R.layout.kb_hyqy_footer_item, viewGroup, false);
        return new PrivilegeFooterViewHolder(this, this.footerLayout);
    }
}
