/*
 * Response on BaseRespVO with two raw lists, both null until assigned.
 */
package com.alipay.mobileprod.biz.transfer.dto;

import com.alipay.mobileprod.core.model.BaseRespVO;

import java.util.List;

public class GetCardListResp extends BaseRespVO {
    /**
     * The element type is not fixed, so readers must cast.
     */
    public List cardList;
    public List dexCardList;

    @Override
    public String toString() {
        return "GetCardListResp{cardList=" + this.cardList + ", dexCardList=" + this.dexCardList + "} " + super.toString();
    }
}
