package com.alipay.mobilewealth.biz.service.gw.result.bollywood;

import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

import java.io.Serializable;

/**
 * Bollywood理财购买
 */
public class BollywoodTradeResult extends CommonResult implements Serializable {

    /**
     * 交易流水号
     */
    public String tradeNo;

    /**
     * 订单号
     */
    public String orderId;
    
}
