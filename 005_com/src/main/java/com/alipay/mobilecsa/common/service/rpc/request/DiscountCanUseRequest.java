package com.alipay.mobilecsa.common.service.rpc.request;

import java.io.Serializable;

/**
 * 用户领取限制检查.
 * 
 * 
 */

public class DiscountCanUseRequest extends BaseRpcRequest implements Serializable {

    /**
     * 商品ID.
     */
    public String itemId;
}
