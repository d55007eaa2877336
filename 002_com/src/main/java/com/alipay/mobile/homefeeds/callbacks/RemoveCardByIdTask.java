/*
 * Runnable that removes, without animation, the first source card whose cardId equals the given
 * id. It reports, removes the card, redraws, resets the footer if the list becomes empty, drops
 * the cached card view, and runs a CardDeleteTask for the card on a background executor. An id
 * that matches no card changes nothing.
 */
package com.alipay.mobile.homefeeds.callbacks;

import android.text.TextUtils;

import com.alipay.mobile.homefeeds.helper.CardDeleteTask;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.List;

public final class RemoveCardByIdTask implements Runnable {
    final String cardId;
    final HomeCardListController owner;

    public final void run() {
        for (final BaseCard card : (List<BaseCard>) owner.splitDataList.getSourceData()) {
            // TextUtils.equals treats two nulls as equal, so a null id matches a card whose cardId
            // is null.
            if (TextUtils.equals(card.cardId, cardId)) {
                SocialLogger.info("hf", "首页列表 removeFromCardIdInUiThread start delete cardId " + cardId);
                owner.reportSingleCard();
                owner.splitDataList.removeFromSource(card);
                owner.adapter.notifyDataSetChanged();
                if (owner.splitDataList.getSplitData().isEmpty()) {
                    owner.listViewHelper.updateFooter(11, owner.hasMore);
                }
                owner.cardWidgetService.clearCacheCardView(owner.hostActivity, card.getUniqueId());
                if (card != null) {
                    BackgroundExecutor.execute(new CardDeleteTask(card));
                }
                // Only the first matching card is removed, even if several share the id.
                break;
            }
        }
    }

    public RemoveCardByIdTask(HomeCardListController homeCardListFragment, String str) {
        owner = homeCardListFragment;
        cardId = str;
    }
}
