/*
 * Deferred card deletion on the activity, skipped when the activity is already finishing, so a
 * late post cannot act on a closing screen.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import com.alipay.mobile.pubsvc.life.model.bean.template.LifeBaseCard;

final class CardDeleteRunnable implements Runnable {
    final LifeHomeActivity_ activity;
    final LifeBaseCard card;

    CardDeleteRunnable(LifeHomeActivity_ lifeHomeActivity_, LifeBaseCard lifeBaseCard) {
        this.activity = lifeHomeActivity_;
        this.card = lifeBaseCard;
    }

    public final void run() {
        if (!this.activity.isFinishing()) {
            this.activity.deleteCard(this.card);
        }
    }
}
