/*
 * Seller info response with partner id, name, first shop id, email, logo, and an int userType that
 * reads 0 when unset.
 */
package com.alipay.mobilecsa.common.service.rpc.response;

import java.io.Serializable;

public class SellerInfoQueryResponse extends BaseRpcResponse implements Serializable {

    /**
     * 服务商id
     */
    public String             partnerId;

    /**
     * 卖家名称
     */
    public String             name;

    /**
     * 第一个门店id
     */
    public String             shopId;

    public String             email;
    
    public int                userType;
    
    public String logo;

}
