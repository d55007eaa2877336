/*
 * Paged request carrying shop, partner and brand ids; shopId and the paging fields come from
 * ShopIdPaginationRequest.
 */
package com.alipay.mobilecsa.common.service.rpc.request.share;

import java.io.Serializable;

public class ShopBrandIdPaginationRequest extends ShopIdPaginationRequest implements Serializable {

    /**
     * 服务商id
     */
    public String             partnerId;
    
    /**
     * 品牌id
     */
    public String             brandId;
}
