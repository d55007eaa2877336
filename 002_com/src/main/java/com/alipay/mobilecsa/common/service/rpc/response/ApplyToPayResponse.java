/*
 * Response to an apply-to-pay call, carrying usability flags, the order id, payment info and a
 * recommended item on top of the BaseRpcResponse status fields.
 */
package com.alipay.mobilecsa.common.service.rpc.response;

import com.alipay.mobilecsa.common.service.rpc.model.PayInfo;
import com.alipay.mobilecsa.common.service.rpc.model.merchant.RecommendItem;

import java.io.Serializable;
import java.util.Date;

public class ApplyToPayResponse extends BaseRpcResponse implements Serializable {

    /**
     * 重要字段，商品是否能被使用
     */
    public boolean            canUse;
    
    /**
     * Like canUse, a primitive boolean that reads false when the server leaves it unset.
     */
    public boolean            goToPay;

    /**
     * 重要字段，订单id
     */
    public String             itemTransId;

    /**
     * 支付时支付宝的信息
     */
    public PayInfo            payInfo;

    /**
     * 适合该商户的推荐商品
     */
    public RecommendItem      recommendItem;
    
    public Date               systemTime;
}
