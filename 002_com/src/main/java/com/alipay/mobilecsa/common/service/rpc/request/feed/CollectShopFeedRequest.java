/*
 * Request body for a paged feed query built on H5BaseRequest, paged by a last collect id and a
 * page size.
 */
package com.alipay.mobilecsa.common.service.rpc.request.feed;

import com.alipay.mobilecsa.common.service.rpc.request.H5BaseRequest;

import java.io.Serializable;

public class CollectShopFeedRequest extends H5BaseRequest implements Serializable {

    /**
     * 官方动态类型
     */
    public String objectType;
    
    public String lastCollectId;
    
    public int pageSize;
}
