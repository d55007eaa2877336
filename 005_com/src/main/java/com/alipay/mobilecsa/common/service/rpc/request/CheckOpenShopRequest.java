package com.alipay.mobilecsa.common.service.rpc.request;

import java.io.Serializable;

/**
 * 判断是否是开通实名N方的商户.
 * 
 */
public class CheckOpenShopRequest extends BaseRpcRequest implements Serializable {

    /**
     * "auth":false auth是true的时候，去除掉判断是否有校园身份认证
     */
    public boolean auth;
}
