/*
 * Request body for a shop's paged feed, combining a type or tab filter with feed-id and offset
 * paging.
 */
package com.alipay.mobilecsa.common.service.rpc.request.feed;

import com.alipay.mobilecsa.common.service.rpc.request.H5BaseRequest;

import java.io.Serializable;

public class ShopFeedRequest extends H5BaseRequest implements Serializable {
    
    /**
     * 门店id
     */
    public String shopId;

    /**
     * "顾客参与(customerTab)"
     */
    public String type;
    
    public String useWholeCity;

    /**
     * lastFeedId
     */
    public String lastFeedId;

    /**
     * An int like pageSize, so it reads 0 when the caller leaves it unset.
     */
    public int pageOffset;
    
    public int pageSize;

    public String tabType;
}
