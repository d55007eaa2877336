/*
 * Base for shop-scoped requests; ShopAndPIdRequest and ShopIdOptionRequest extend it.
 */
package com.alipay.mobilecsa.common.service.rpc.request.share;

import com.alipay.mobilecsa.common.service.rpc.request.BaseRpcRequest;

import java.io.Serializable;

public class ShopIdRequest extends BaseRpcRequest implements Serializable{
    
    /**
     * 门店id
     */
    public String                    shopId;
}
