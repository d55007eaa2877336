/*
 * Background task that deletes a card's feed through the option service and removes the card from
 * the local database. It then posts DeleteAnimationStarter to the UI thread to animate the
 * removal.
 */
package com.alipay.android.phone.wallet.profileapp.actions;

import com.alipay.mobile.socialcardwidget.db.model.BaseCard;

final class CardDeleteTask implements Runnable {
    final BaseCard card;
    final ProfileListController owner;

    CardDeleteTask(ProfileListController profileListController, BaseCard baseCard) {
        this.owner = profileListController;
        this.card = baseCard;
    }

    public final void run() {
        this.owner.optionService.delFeed(this.card.bizNo, this.card.clientCardId, null);
        this.owner.cardDbService.deleteCardWithSource(this.card.clientCardId, this.card.bizNo, this.card.sceneCode, this.card.bizType, true, true, this.owner.activity.activityTag);
        // The animation is posted to the UI thread and only starts after both deletes have
        // returned.
        this.owner.activity.runOnUiThread(new DeleteAnimationStarter(this));
    }
}
