/*
 * Background task that writes a changed card to the local card database under the profile user id
 * and activity tag; CardDataListener queues it.
 */
package com.alipay.android.phone.wallet.profileapp.actions;

import com.alipay.mobile.socialcardwidget.db.model.BaseCard;

final class CardUpdateTask implements Runnable {
    final BaseCard card;
    final CardDataListener listener;

    CardUpdateTask(CardDataListener cardDataListener, BaseCard baseCard) {
        this.listener = cardDataListener;
        this.card = baseCard;
    }

    public final void run() {
        this.listener.owner.cardDbService.updateCardWithSource(this.listener.owner.activity.userId, this.card, true, true, this.listener.owner.activity.activityTag);
    }
}
