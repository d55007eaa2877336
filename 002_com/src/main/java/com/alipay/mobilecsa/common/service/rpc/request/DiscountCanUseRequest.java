/*
 * Base request with only shopId, itemId and dtLogMonitor added, all nullable strings.
 */
package com.alipay.mobilecsa.common.service.rpc.request;

import java.io.Serializable;

public class DiscountCanUseRequest extends BaseRpcRequest implements Serializable {
    public String dtLogMonitor;
    public String itemId;
    public String shopId;
}
