/*
 * Holds an item's root view, icon view and text view together; the byte constructor just delegates
 * to the private no-argument one.
 */
package com.alipay.mobile.beehive.template.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class IconTextViewHolder {
    View itemView;
    ImageView iconView;
    TextView textView;

    IconTextViewHolder(byte unused) {
        this();
    }

    private IconTextViewHolder() {
    }
}
