/*
 * Base request plus partnerId and shopId, both nullable strings.
 */
package com.alipay.mobilecsa.common.service.rpc.request;

import java.io.Serializable;

public class SellerInfoQueryRequest extends BaseRpcRequest implements Serializable {
    public String partnerId;
    public String shopId;
}
