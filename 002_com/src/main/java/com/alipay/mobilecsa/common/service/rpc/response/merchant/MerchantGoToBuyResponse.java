package com.alipay.mobilecsa.common.service.rpc.response.merchant;

import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;

import java.io.Serializable;

public class MerchantGoToBuyResponse extends BaseRpcResponse implements Serializable {
    /**
     * popRemind defaults to false and jumpUrl to null when unset.
     */
    public boolean popRemind;
    public String jumpUrl;
}
