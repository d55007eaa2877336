/*
 * Result extending CommonResult that adds a raw list of market promotion messages.
 */
package com.alipay.secuprod.biz.service.gw.quotation.result;

import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.List;

public class MarketPromotionMessagesResult extends CommonResult implements Serializable { 
    public List promotionMessages;
}
