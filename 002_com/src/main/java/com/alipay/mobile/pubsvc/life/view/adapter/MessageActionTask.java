/*
 * Runnable that CardChangeListener queues on the background executor; it hands the liked card and
 * its MessageAction to the adapter's action sender, off the UI thread.
 */
package com.alipay.mobile.pubsvc.life.view.adapter;

import com.alipay.mobile.pubsvc.life.model.bean.template.LifeBaseCard;
import com.alipay.publiccore.client.pb.MessageAction;

/** 后台发送点赞 */
final class MessageActionTask implements Runnable {
    final CardChangeListener owner;
    final LifeBaseCard card;
    final MessageAction action;

    MessageActionTask(CardChangeListener owner, LifeBaseCard lifeCard, MessageAction messageAction) {
        this.owner = owner;
        this.card = lifeCard;
        this.action = messageAction;
    }

    @Override
    public final void run() {
        owner.owner.actionSender.updateMsgAction(card, action);
    }
}
