/*
 * Finishes a card deletion once its delete animation ends: the presenter drops the stored card and
 * the message adapter recalls it by its cardId.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import com.alipay.mobile.chatsdk.api.ChatMessage;
import com.alipay.mobile.pubsvc.life.model.bean.template.LifeBaseCard;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.utils.DeleteAnimationHelper.DeleteAnimationEndCallback;

final class CardDeleteCallback implements DeleteAnimationEndCallback {
    final LifeHomeActivity activity;
    final LifeBaseCard card;

    CardDeleteCallback(LifeHomeActivity lifeHomeActivity, LifeBaseCard lifeBaseCard) {
        this.activity = lifeHomeActivity;
        this.card = lifeBaseCard;
    }

    public final void onDeleteAnimationDone(BaseCard card) {
        // The check is on the card the animation reports, while the delete and the recall both use
        // the card captured at construction; a null argument skips both.
        if (card != null) {
            this.activity.homePresenter.deleteTemplateCard(this.card);
            this.activity.msgAdapter.recallCard(this.card.cardId);
        }
    }
}
