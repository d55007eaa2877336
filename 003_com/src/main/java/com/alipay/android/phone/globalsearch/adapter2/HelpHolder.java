/*
 * Holder that caches a help row's name and description views and its HelpAdapter, with divider
 * handling from BaseHolder.
 */
package com.alipay.android.phone.globalsearch.adapter2;

import android.view.View;

import com.alipay.mobile.commonui.widget.APTextView;

public final class HelpHolder extends BaseHolder {
    final HelpAdapter adapter;
    APTextView name;
    APTextView desc;

    public HelpHolder(HelpAdapter adapter, View item) {
        super(item);
        this.adapter = adapter;
    }
}
