/*
 * Caches a channel row's three text views for rebinding, along with the owning adapter.
 */
package com.alipay.mobile.onsitepay.utils;

import com.alipay.mobile.commonui.widget.APTextView;

public final class ChannelViewHolder {
    public APTextView channelName, channelAmount, reward;

    final ChannelListAdapter adapter;

    public ChannelViewHolder(ChannelListAdapter adapter) {
        this.adapter = adapter;
    }

}
