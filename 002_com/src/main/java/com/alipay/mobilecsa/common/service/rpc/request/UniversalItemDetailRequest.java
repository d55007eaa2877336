/*
 * Serializable request data that adds eight public fields to BaseRpcRequest. Both the external and
 * the more-detail requests inherit all of them.
 */
package com.alipay.mobilecsa.common.service.rpc.request;

import java.io.Serializable;
import java.util.Map;

public class UniversalItemDetailRequest extends BaseRpcRequest implements Serializable {
    public String clientVersion;
    public String dtLogMonitor;
    /**
     * extInfo is a raw Map, so the compiler checks neither its key types nor its value types.
     */
    public Map extInfo;
    public String goodsId;
    public String orderNo;
    public String shopId;
    public String templateParams;
    public String tplVersion;
}
