/*
 * Background job queued by CardDataChangedListenerOp that saves one card through the listener's
 * database service.
 */
package com.alipay.mobile.homefeeds.helper;

import com.alipay.mobile.socialcardwidget.db.model.BaseCard;

final class CardUpdateTask implements Runnable {
    final BaseCard card;
    final CardDataChangedListenerOp listener;

    CardUpdateTask(CardDataChangedListenerOp listener, BaseCard card) {
        this.listener = listener;
        this.card = card;
    }

    public final void run() {
        // needNotify is read here, at run time, not when the task was queued.
        listener.dbService.updateCard(this.card, this.listener.needNotify);
    }
}
