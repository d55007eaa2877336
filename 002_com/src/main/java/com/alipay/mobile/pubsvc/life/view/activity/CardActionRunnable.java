/*
 * Defers a card action update: the activity, card and action are captured at construction and
 * handed to the activity's home presenter only when run, so the update can be posted and performed
 * later.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import com.alipay.mobile.pubsvc.life.model.bean.template.LifeBaseCard;
import com.alipay.publiccore.client.pb.MessageAction;

final class CardActionRunnable implements Runnable {
    final LifeHomeActivity activity;
    final LifeBaseCard card;
    final MessageAction action;

    CardActionRunnable(LifeHomeActivity lifeHomeActivity, LifeBaseCard lifeBaseCard, MessageAction messageAction) {
        this.activity = lifeHomeActivity;
        this.card = lifeBaseCard;
        this.action = messageAction;
    }

    /**
     * Stores the card action (likes, comments, view info) captured when this runnable was built.
     */
    public final void run() {
        this.activity.homePresenter.updateMsgAction(this.card, this.action);
    }
}
