/*
 * Result for the card preview area: the shared result fields, a raw list of preview cards, and
 * whether and which official account to offer for following.
 */
package com.alipay.kabaoprod.biz.mwallet.card.result;

import com.alipay.kabaoprod.biz.shared.result.KabaoCommonResult;

import java.io.Serializable;
import java.util.List;

public class CardPreviewResult extends KabaoCommonResult implements Serializable {

    /**
     * 预览区卡列表
     */
    public List cardPreviewList;

    /**
     * 是否显示关注公众号
     */
    public boolean isShowFollow;

    /**
     * 公众号Id
     */
    public String officialAccountId;

    /**
     * 关注显示公众号昵称
     */
    public String officialAccountName;
}
