/*
 * Logs and then removes the item at the position captured at bind time, through
 * BuyRecommend.removeItem.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.personalbase.log.SocialLogger;

final class ItemRemoveClickListener implements OnClickListener {
    final BuyRecommendAdapter adapter;
    final int position;

    ItemRemoveClickListener(BuyRecommendAdapter buyRecommendAdapter, int position) {
        this.adapter = buyRecommendAdapter;
        this.position = position;
    }

    public final void onClick(View v) {
        SocialLogger.info("cawd", "BuyRecomend:Item Remove " + this.position);
        BuyRecommend.removeItem(this.adapter.recommend, this.position);
    }
}
