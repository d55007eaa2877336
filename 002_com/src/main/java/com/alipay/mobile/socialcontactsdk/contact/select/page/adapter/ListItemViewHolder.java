/*
 * Holds a list row's check box, description, icon and title views; the constructor taking a byte
 * ignores it and runs the plain one.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.page.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.mobile.commonui.widget.APCheckBox;

final class ListItemViewHolder {
    public APCheckBox checkBox;
    public TextView descView;
    public ImageView iconView;
    public TextView titleView;

    ListItemViewHolder() {
    }

    ListItemViewHolder(byte b) {
        this();
    }
}
