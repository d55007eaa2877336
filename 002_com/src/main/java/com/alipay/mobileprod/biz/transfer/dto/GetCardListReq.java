/*
 * Request on BaseReqVO pairing a string with an embedded ClientCardInfo.
 */
package com.alipay.mobileprod.biz.transfer.dto;

import com.alipay.mobileprod.core.model.BaseReqVO;

public class GetCardListReq extends BaseReqVO {
    public String productBizType;
    /**
     * Printed through ClientCardInfo's toString, or as null.
     */
    public ClientCardInfo cardInfo;

    @Override
    public String toString() {
        return "GetCardListReq{productBizType='" + this.productBizType + '\'' + ", cardInfo=" + this.cardInfo + "} " + super.toString();
    }
}
