/*
 * Holds the icon and name views of one app cell, stored in the cell's tag by AppItemAdapter so
 * binds skip findViewById.
 */
package com.alipay.android.phone.globalsearch.home;

import android.widget.ImageView;
import android.widget.TextView;

final class AppViewHolder2
{
    ImageView icon;
    TextView name;
    final AppItemAdapter owner;

    private AppViewHolder2(AppItemAdapter adapter) {
        super();
        this.owner = adapter;
    }

    AppViewHolder2(AppItemAdapter adapter, byte b) {
        this(adapter);
    }
}
