/*
 * Runnable that applies a service-pushed update to the more-cards view. When the payload is
 * HomeCardData with accounts, those accounts and user ids are first merged into the controller's
 * shared collections. The view's updateCard then gets the card data and whether the more-cards
 * view is currently shown, and the adapter is notified.
 */
package com.alipay.mobile.homefeeds.callbacks;

import com.alipay.mobile.homefeeds.helper.ContactCardHelper;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcardwidget.base.model.HomeCardData;

final class OperationMoreCardsTask implements Runnable {
    final Object data;
    final HomeCardListController owner;

    public final void run() {
        SocialLogger.info("hf", "收到服务通知更新operationMoreCardData");
        HomeCardData cardData = null;
        // A payload that isn't HomeCardData, including null, leaves cardData null, and null is
        // still passed to updateCard.
        if (data instanceof HomeCardData) {
            cardData = (HomeCardData) this.data;
            // A missing or empty account map skips both merges, but the card data is still passed
            // on.
            if (cardData.accountMap != null && !cardData.accountMap.isEmpty()) {
                ContactCardHelper.mergeAccountMap(owner.accountMap, cardData.accountMap);
                ContactCardHelper.addAllUids(owner.allUserIds, cardData.allAccountSet, false);
            }
        }
        owner.listViewHelper.updateCard(cardData, owner.listViewHelper.moreCardsView.isShown());
        owner.adapter.notifyDataSetChanged();
    }

    OperationMoreCardsTask(HomeCardListController homeCardListFragment, Object obj) {
        owner = homeCardListFragment;
        data = obj;
    }
}
