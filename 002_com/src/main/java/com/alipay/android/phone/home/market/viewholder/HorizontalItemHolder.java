/*
 * Caches the child views of one recommend item so the horizontal adapter's getView can reuse an
 * inflated row, stored as that row's tag, without repeated lookups.
 */
package com.alipay.android.phone.home.market.viewholder;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class HorizontalItemHolder{

    public RelativeLayout adLayout;
    public ImageView iconView;
    public TextView descView;
    public TextView nameView;
    final RecommendViewHolder.HorizontalListAdapter adapter;

    HorizontalItemHolder(RecommendViewHolder.HorizontalListAdapter adapter) {
        this.adapter = adapter;
    }
}
