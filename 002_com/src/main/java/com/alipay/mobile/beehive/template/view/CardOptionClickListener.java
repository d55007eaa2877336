/*
 * Forwards a click on one card option to the card option view's listener, passing the clicked
 * view, the option item and the holder's position.
 */
package com.alipay.mobile.beehive.template.view;

import android.view.View;

import com.alipay.mobile.common.logging.api.LoggerFactory;

final class CardOptionClickListener implements View.OnClickListener {
    final CardOptionView cardOptionView;
    final CardOptionView.CardOptionItem optionItem;
    final OptionViewHolder holder;

    CardOptionClickListener(CardOptionView cardOptionView, CardOptionView.CardOptionItem cardOptionItem, OptionViewHolder optionViewHolder) {
        this.cardOptionView = cardOptionView;
        this.optionItem = cardOptionItem;
        this.holder = optionViewHolder;
    }

    public final void onClick(View view) {
        // The position is read from the holder at click time, so a holder bound to a new row
        // reports its current position; with no listener set, the click is only logged.
        if (this.cardOptionView.mListner != null) {
            this.cardOptionView.mListner.onCardOptionClick(view, this.optionItem, this.holder.position);
        } else {
            LoggerFactory.getTraceLogger().debug(CardOptionView.TAG, "mListner is null");
        }
    }
}
