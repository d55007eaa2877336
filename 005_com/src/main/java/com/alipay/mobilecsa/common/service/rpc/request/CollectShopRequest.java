package com.alipay.mobilecsa.common.service.rpc.request;

import java.io.Serializable;

/**
 * 收藏店铺或取消收藏.
 * 
 * 
 */
public class CollectShopRequest extends BaseRpcRequest implements Serializable {

    /**
     * 店铺id.
     */
    public String shopId;
}
