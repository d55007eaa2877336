/*
 * Cursor-paged query for shops tied to an item and a shop. It continues after lastId and returns
 * pageSize records per page.
 */
package com.alipay.mobilecsa.common.service.rpc.request;

import java.io.Serializable;

public class SuitShopQueryRequest extends BaseRpcRequest implements Serializable {

    /** 商品id */
    public String itemId;

    /** 店铺id */
    public String shopId;

    /** 上次查询店铺的最后一个店铺的id，格式为：UUID */
    public String lastId;

    /** 每页记录条数 */
    public int pageSize;
}
