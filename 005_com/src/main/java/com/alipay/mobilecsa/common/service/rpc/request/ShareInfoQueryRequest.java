/*
 * Request for share data about a shop and an item, identified by their ids.
 */
package com.alipay.mobilecsa.common.service.rpc.request;

import java.io.Serializable;

public class ShareInfoQueryRequest extends BaseRpcRequest implements Serializable {

    /**
     * 店铺id
     */
    public String shopId;

    /**
     * 商品id
     */
    public String itemId;
}
