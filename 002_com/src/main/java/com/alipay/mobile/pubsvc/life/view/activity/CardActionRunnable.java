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
     * Runs the card action on the controller with the card and action captured when this runnable
     * was built.
     */
    public final void run() {
        this.activity.cardListController.onCardAction(this.card, this.action);
    }
}
