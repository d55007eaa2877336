package com.alipay.mobile.socialcardwidget.businesscard.adapter;

import com.alipay.mobile.socialcardwidget.db.model.BaseCard;

import java.util.List;

/**
 * Lets the card list manager report source changes so layout entries follow them; isNeedPostpone
 * tells it when changes must be queued.
 */
interface AdapterCallback {

    /**
     * called before a list of cards add in.
     * @return the current source card count
     */
    int beforeAddCardList();

    /**
     * called after a list of cards add in.
     * @param cardCount, if is 0, means no data added
     * @param insertFirst whether cards inserted at head
     */
    void afterAddCardList(int cardCount, boolean insertFirst);

    void onRemoved(List<BaseCard> cards);

    void onAdd(boolean insertFirst, List<BaseCard> cards);

    void onUpdate(List<BaseCard> cards);

    void clearAll();

    boolean isNeedPostpone();
}
