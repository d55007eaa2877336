/*
 * Extends ShopIdRequest, so each instance carries both a shop id and a partner id.
 */
package com.alipay.mobilecsa.common.service.rpc.request.share;

import java.io.Serializable;

public class ShopAndPIdRequest extends ShopIdRequest implements Serializable {
    
    /**
     * 服务商id
     */
    public String                    partnerId;
    
}
