/*
 * Bare view holder for one pager page; the adapter finds child views by tag instead.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.resolver;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class HotSightResolverV2$CardViewHolder extends RecyclerView.ViewHolder {
    public HotSightResolverV2$CardViewHolder(View itemView) {
        super(itemView);
    }
}
