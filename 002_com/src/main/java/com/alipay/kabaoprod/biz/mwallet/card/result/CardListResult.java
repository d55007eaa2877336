/*
 * Result of a card list query: the shared result fields, a raw cardList and an int hasMore flag.
 */
package com.alipay.kabaoprod.biz.mwallet.card.result;

import com.alipay.kabaoprod.biz.shared.result.KabaoCommonResult;

import java.io.Serializable;
import java.util.List;

public class CardListResult extends KabaoCommonResult implements Serializable {

    /**
     * 是否有更多
     */
    public int hasMore;

    /**
     * 卡片列表
     */
    public List cardList;

}
