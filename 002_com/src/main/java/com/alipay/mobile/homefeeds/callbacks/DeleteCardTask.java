/*
 * Runnable that starts the animated deletion of one card: it calls reportSingleCard, logs the
 * card's exposure, then hands the list view, data list and card to the delete animation helper.
 */
package com.alipay.mobile.homefeeds.callbacks;

import com.alipay.mobile.homefeeds.helper.HomeBehaviorLogger;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;

final class DeleteCardTask implements Runnable {
    final BaseCard card;
    final HomeCardListController owner;

    public final void run() {
        owner.reportSingleCard();
        HomeBehaviorLogger.logCardExposure(card, HomeBehaviorLogger.MIDDLE_SPLITTING_TYPE);
        // The card is actually removed later, in DeleteAnimationCallback, when the animation ends.
        owner.deleteAnimationHelper.startDeleteOperation(owner.listView, owner.splitDataList, card, new DeleteAnimationCallback(this));
    }

    DeleteCardTask(HomeCardListController homeCardListFragment, BaseCard baseCard) {
        owner = homeCardListFragment;
        card = baseCard;
    }
}
