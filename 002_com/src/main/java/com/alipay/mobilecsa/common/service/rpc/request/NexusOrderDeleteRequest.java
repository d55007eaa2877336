/*
 * Base request naming an order by orderId and orderType, with gmtCreate a primitive long that
 * defaults to 0.
 */
package com.alipay.mobilecsa.common.service.rpc.request;

import java.io.Serializable;

public class NexusOrderDeleteRequest extends BaseRpcRequest implements Serializable {
    public long gmtCreate;
    public String orderId;
    public String orderType;
}
