package com.alipay.mobilecsa.common.service.rpc.request;

import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;

import java.io.Serializable;

/**
 * 用户领取限制检查结果.
 * 
 * 
 */
public class DiscountCanUseResponse extends BaseRpcResponse implements Serializable {

    /**
     * 是否能领取.
     */
    public boolean canUse;
}
