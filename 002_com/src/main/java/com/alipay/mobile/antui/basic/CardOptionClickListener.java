/*
 * Reports a click on one card option to the card option view's listener, with the view, the item
 * and the holder's position; nothing is reported when no listener is set.
 */
package com.alipay.mobile.antui.basic;

import android.view.View;

final class CardOptionClickListener implements View.OnClickListener {
    final AUCardOptionView cardOptionView;
    final AUCardOptionView.CardOptionItem item;
    final CardOptionHolder holder;

    CardOptionClickListener(AUCardOptionView cardOptionView, AUCardOptionView.CardOptionItem item, CardOptionHolder holder) {
        this.cardOptionView = cardOptionView;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        if (cardOptionView.mListner != null) {
            // The position is read from the holder at click time, so later updates to
            // holder.position are seen.
            cardOptionView.mListner.onCardOptionClick(v, item, holder.position);
        } else {
            String str = AUCardOptionView.TAG;
        }
    }
}
