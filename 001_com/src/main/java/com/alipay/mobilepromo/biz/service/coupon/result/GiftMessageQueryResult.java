/*
 * Plain serializable holder that adds to CommonResult the currentPage, sortLevel and noMore
 * values, a list of GiftMessage, a GiftMessageSumResult, a client Date and an opLogId, all as
 * public fields with no logic.
 */
package com.alipay.mobilepromo.biz.service.coupon.result;

import com.alipay.mobilepromo.common.service.facade.coupon.model.GiftMessage;
import com.alipay.mobilepromo.common.service.facade.coupon.result.CommonResult;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class GiftMessageQueryResult extends CommonResult implements Serializable {

    public int                      currentPage;

    public int                      sortLevel;

    public boolean                  noMore;

    public List<GiftMessage>        giftMessageInfos;

    public GiftMessageSumResult     giftMessageSumResult;

    public Date                     gmtClientShow;
    
    public String                   opLogId;

    public GiftMessageQueryResult() {
    }
}
