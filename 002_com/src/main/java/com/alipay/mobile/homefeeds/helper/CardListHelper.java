/*
 * Numbers a page of cards by position and hides the divider on the very first card of the whole
 * list.
 */
package com.alipay.mobile.homefeeds.helper;

import com.alipay.mobile.socialcardwidget.db.model.BaseCard;

import java.util.List;

public final class CardListHelper {

    /**
     * index is the count of cards before this page; with index 3 the first card gets 4 and shows
     * its divider, with index 0 it gets 1 and hides it.
     */
    public static void updateCardIndexes(List cardList, int index) {
        if (cardList != null && !cardList.isEmpty()) {
            for (int i = 0; i < cardList.size(); ++i) {
                ((BaseCard) cardList.get(i)).putProcessedData(101, i + 1 + index);
                ((BaseCard) cardList.get(i)).setCardDividerVisibile(index + i != 0);
            }
        }
    }
}
