/*
 * Renders a card result on the detail page and then starts location lookup, so the card is drawn
 * before any location work begins.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.v2;

import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.CardInfoResult;

final class CardInfoRunnable implements Runnable {
    final CardInfoResult result;
    final CardDetailActivity activity;

    CardInfoRunnable(CardDetailActivity activity, CardInfoResult result) {
        this.activity = activity;
        this.result = result;
    }

    public final void run() {
        activity.renderCard(result);
        activity.startLocation();
    }
}
