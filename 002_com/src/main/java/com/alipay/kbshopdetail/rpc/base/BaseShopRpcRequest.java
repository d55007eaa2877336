package com.alipay.kbshopdetail.rpc.base;

import java.io.Serializable;

/**
 * 商户ID请求对象
 */
public class BaseShopRpcRequest extends BaseRpcRequest implements Serializable {

    /**
     * shopId
     */
    public String shopId;

}
