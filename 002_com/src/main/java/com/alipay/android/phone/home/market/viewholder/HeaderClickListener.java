/*
 * Forwards a tap on the market header to the hosting activity's search click listener, so the
 * header works as a search entry.
 */
package com.alipay.android.phone.home.market.viewholder;

import android.view.View;

import com.alipay.android.phone.home.market.AppMarketActivity;

final class HeaderClickListener implements View.OnClickListener{
    final HeaderViewHolder holder;

    HeaderClickListener(HeaderViewHolder holder) {
        this.holder = holder;
    }


    @Override
    public void onClick(View v) {
        // The cast requires the holder's context to be that activity; any other context throws
        // ClassCastException.
        AppMarketActivity appMarketActivity = (AppMarketActivity) holder.context;
        appMarketActivity.searchClickListener.onClick(v);

    }
}
