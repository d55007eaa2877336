/*
 * Adds a shop id to BasePaginationRequest; ShopBrandIdPaginationRequest builds on this class.
 */
package com.alipay.mobilecsa.common.service.rpc.request.share;

import com.alipay.mobilecsa.common.service.rpc.request.BasePaginationRequest;

import java.io.Serializable;

public class ShopIdPaginationRequest extends BasePaginationRequest implements Serializable {

    /**
     * 门店id
     */
    public String             shopId;
}
