package com.alipay.kabaoprod.biz.mwallet.card.result;

import com.alipay.kabaoprod.biz.mwallet.card.model.CardModel;
import com.alipay.kabaoprod.biz.shared.result.KabaoCommonResult;

import java.io.Serializable;
import java.util.List;

/**
 * 卡券列表结果
 */
public class CardListResult extends KabaoCommonResult implements Serializable {

    /** 卡券列表 */
    public List<CardModel> cardList;

    /** 是否有更多 */
    public int             hasMore;
}
