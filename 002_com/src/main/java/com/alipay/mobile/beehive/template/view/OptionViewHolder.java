/*
 * Holds an option row's icon and title views and its list position; the byte constructor delegates
 * to the private one.
 */
package com.alipay.mobile.beehive.template.view;

import android.widget.ImageView;
import android.widget.TextView;

final class OptionViewHolder {
    ImageView iconView;
    TextView titleView;
    int position;

    OptionViewHolder(byte unused) {
        this();
    }

    private OptionViewHolder() {
    }
}
