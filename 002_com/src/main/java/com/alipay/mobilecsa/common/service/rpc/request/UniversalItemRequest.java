/*
 * Serializable request data that shares most field names with UniversalItemDetailRequest but does
 * not inherit from it. A change to one class does not carry over to the other.
 */
package com.alipay.mobilecsa.common.service.rpc.request;

import java.io.Serializable;
import java.util.Map;

public class UniversalItemRequest extends BaseRpcRequest implements Serializable {
    public String clientVersion;
    public String dtLogMonitor;
    public Map extInfo;
    public String shopId;
    public String templateParams;
    public String tplVersion;
    public String type;
}
