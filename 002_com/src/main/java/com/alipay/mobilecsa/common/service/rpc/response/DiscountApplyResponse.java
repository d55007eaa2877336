/*
 * Response to a discount apply call with a canUse flag, a ticket id and MerchantPayInfo, where
 * ApplyToPayResponse uses PayInfo instead.
 */
package com.alipay.mobilecsa.common.service.rpc.response;

import com.alipay.mobilecsa.common.service.rpc.model.merchant.MerchantPayInfo;

import java.io.Serializable;

public class DiscountApplyResponse extends BaseRpcResponse implements Serializable {

    /**
     * 重要字段，商品是否能被使用
     */
    public boolean canUse;

    /**
     * 重要字段，订单id
     */
    public String itemTicketId;

    /**
     * 支付时支付宝的信息
     */
    public MerchantPayInfo     payInfo;

}
