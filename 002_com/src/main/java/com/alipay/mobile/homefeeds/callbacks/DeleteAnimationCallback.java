/*
 * Finishes a card deletion once its delete animation ends, for the DeleteCardTask that started it.
 * It removes the card from the split data list, renumbers the remaining cards, redraws the list
 * and drops the card's cached view.
 */
package com.alipay.mobile.homefeeds.callbacks;

import com.alipay.mobile.homefeeds.helper.CardListHelper;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.utils.DeleteAnimationHelper.DeleteAnimationEndCallback;

final class DeleteAnimationCallback implements DeleteAnimationEndCallback {
    final DeleteCardTask parent;

    DeleteAnimationCallback(DeleteCardTask parentTask) {
        parent = parentTask;
    }

    public final void onDeleteAnimationDone(BaseCard baseCard) {
        parent.owner.splitDataList.removeFromSource(baseCard);
        // Renumbering from 0 after removal makes later cards close the gap left by the deleted
        // one.
        CardListHelper.updateCardIndexes(parent.owner.splitDataList.getSourceData(), 0);
        SocialLogger.info("hf", "删除页面item移除");
        parent.owner.adapter.notifyDataSetChanged();
        // When no split data remains, the selection moves past the header and footer views, and
        // the footer is set to state 11 with the current hasMore flag.
        if (parent.owner.splitDataList.getSplitData().isEmpty()) {
            parent.owner.listView.setSelection(parent.owner.listView.getHeaderViewsCount() + parent.owner.listView.getFooterViewsCount());
            parent.owner.listViewHelper.updateFooter(11, parent.owner.hasMore);
        }
        parent.owner.cardWidgetService.clearCacheCardView(parent.owner.hostActivity, baseCard.getUniqueId());
    }
}
