/*
 * Runnable that applies a batch of updated cards to the feed. A member card replaces its old copy
 * in place in the sub-card list of its group card, found by groupId. All other cards are collected
 * and passed to updateSourceData, and the card indexes are then renumbered from 0. The adapter is
 * notified in every case.
 */
package com.alipay.mobile.homefeeds.callbacks;

import com.alipay.mobile.homefeeds.helper.CardListHelper;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;

import java.util.ArrayList;
import java.util.List;

final class MemberCardMergeTask implements Runnable {
    final List cards;
    final HomeCardListController owner;

    public final void run() {
        List list = null;
        for (final BaseCard card : (List<BaseCard>) cards) {
            if (card.isMemberCard()) {
                final BaseCard groupCard = (BaseCard) owner. splitDataList.getItemByKey(card.groupId);
                if (groupCard != null) {
                    final List members = groupCard.getSubCardList();
                    if (members != null && !members.isEmpty()) {
                        // indexOf finds the old entry through the card's equals. Removing and then
                        // adding at the same index keeps the member's position.
                        final int indexOf = members.indexOf(card);
                        if (indexOf >= 0) {
                            members.remove(indexOf);
                            members.add(indexOf, card);
                        }
                    }
                }
            } else {
                List list1;
                // The list is created only when needed, so if every card is a member card it stays
                // null and the source data is left untouched.
                if (list == null) {
                    list1 = new ArrayList();
                } else {
                    list1 = list;
                }
                list1.add(card);
                list = list1;
            }
        }
        if (list != null) {
            owner. splitDataList.updateSourceData(list);
            CardListHelper.updateCardIndexes(owner.splitDataList.getSourceData(), 0);
        }
        owner. adapter.notifyDataSetChanged();
    }

    MemberCardMergeTask(HomeCardListController homeCardListFragment, List list) {
        owner = homeCardListFragment;
        cards = list;
    }
}
