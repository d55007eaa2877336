/*
 * Caches a channel row's child views in the row's tag so a reused row skips the view lookups.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.mobile.antui.iconfont.AUIconView;

final class ChannelViewHolder {
    AUIconView arrow;
    ImageView icon;
    TextView subtitle;
    TextView title;

    ChannelViewHolder() {
    }
}
