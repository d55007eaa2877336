/*
 * Request body that names one feed entry by shop id and feed id, sent with the shared
 * H5BaseRequest fields.
 */
package com.alipay.mobilecsa.common.service.rpc.request.feed;

import com.alipay.mobilecsa.common.service.rpc.request.H5BaseRequest;

import java.io.Serializable;

public class ShopFeedDetailRequest extends H5BaseRequest implements Serializable {
    
    /**
     * 门店id
     */
    public String shopId;

    /**
     * 动态id
     */
    public String feedId;

}
