/*
 * Caches a hot-word chip's title and icon views in the chip's tag so bindHotWord can reach them
 * without lookups.
 */
package com.alipay.android.phone.globalsearch.home;

import android.widget.ImageView;
import android.widget.TextView;

final class HotWordViewHolder
{
    ImageView iconView;
    TextView titleView;
    final HotWordAdapter owner;

    private HotWordViewHolder(HotWordAdapter adapter) {
        super();
        this.owner = adapter;
    }

    HotWordViewHolder(HotWordAdapter adapter, byte b) {
        this(adapter);
    }
}
