/*
 * Base request plus bizType, itemId and shopId, all nullable strings.
 */
package com.alipay.mobilecsa.common.service.rpc.request;

import java.io.Serializable;

public class ShareInfoQueryRequest extends BaseRpcRequest implements Serializable {
    public String bizType;
    public String itemId;
    public String shopId;
}
