/*
 * Toggles an item's button on click by asking BuyRecommend to switch the item at the captured
 * position from status 1 to 2, or from 2 to 1. Any other status does nothing.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.personalbase.log.SocialLogger;

final class ItemButtonClickListener implements OnClickListener {
    final BuyItem item;
    final BuyRecommendAdapter adapter;
    final int position;

    ItemButtonClickListener(BuyRecommendAdapter buyRecommendAdapter, BuyItem buyItem, int position) {
        this.adapter = buyRecommendAdapter;
        this.item = buyItem;
        this.position = position;
    }

    public final void onClick(View v) {
        SocialLogger.info("cawd", "BuyRecomend:Item Btn Click " + this.item.buttonStatus);
        // The status is read from the item when clicked, not when the row was bound.
        switch (this.item.buttonStatus) {
            case 1:
                BuyRecommend.updateItemStatus(this.adapter.recommend, this.position, 2);
                return;
            case 2:
                BuyRecommend.updateItemStatus(this.adapter.recommend, this.position, 1);
                return;
            default:
                return;
        }
    }
}
