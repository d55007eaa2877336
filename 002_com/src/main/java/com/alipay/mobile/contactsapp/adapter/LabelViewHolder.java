/*
 * Caches the name and memo text views of one label row for LabelListAdapter; the package-visible
 * constructor delegates to the private one that stores the adapter.
 */
package com.alipay.mobile.contactsapp.adapter;

import com.alipay.mobile.commonui.widget.APTextView;

final class LabelViewHolder {

    final LabelListAdapter adapter;

    private LabelViewHolder(LabelListAdapter adapter) {

        this.adapter = adapter;
    }

    LabelViewHolder(LabelListAdapter adapter, byte marker) {

        this(adapter);
    }

    /**
     * 标题, with the member count
     */
    public APTextView labelNameView;

    /**
     * 备注
     */
    public APTextView labelMemoView;

}
