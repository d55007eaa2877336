/*
 * Sends a click on an item's jump button to BuyRecommend.jumpItemAction for the position captured
 * when the row was bound.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import android.view.View;
import android.view.View.OnClickListener;

final class ItemClickListener implements OnClickListener {
    final BuyRecommendAdapter adapter;
    final int position;

    ItemClickListener(BuyRecommendAdapter buyRecommendAdapter, int position) {
        this.adapter = buyRecommendAdapter;
        this.position = position;
    }

    public final void onClick(View v) {
        BuyRecommend.jumpItemAction(this.adapter.recommend, this.position);
    }
}
