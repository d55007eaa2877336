package com.alipay.mobile.publicsvc.ppchat.proguard.followlist2;

import com.alipay.mobile.chatsdk.api.ChatMessage;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.pubsvc.life.model.bean.template.LifeBaseCard;

import java.util.ArrayList;
import java.util.List;

/**
 * Removes a card's message from the local store: a broadcast card by its msgId (cardId), a sync
 * card by its local chat message id.
 */
final class DeleteTemplateCardTask implements Runnable {
    final LifeBaseCard card;
    final LifeHomePresenter presenter;

    DeleteTemplateCardTask(LifeHomePresenter lifehomepresenter, LifeBaseCard lifebasecard) {
        presenter = lifehomepresenter;
        card = lifebasecard;
    }

    public final void run() {
        if (card == null) {
            return;
        }
        if (StringUtils.equals(card.msgGroup, "broadCast")) {
            List<String> ids = new ArrayList<String>();
            ids.add(card.cardId);
            presenter.repository.saveDynamics(ids);
        } else if (StringUtils.equals(card.msgGroup, "sync") && card.msgObject instanceof ChatMessage
                && presenter.chatApi != null) {
            presenter.chatApi.deleteMsg(((ChatMessage) card.msgObject).mId);
        }
        LogCatUtil.debug("PP_LifeHomePresenter", "deleteTemplateCard: done, cardId=" + card.cardId);
    }
}
