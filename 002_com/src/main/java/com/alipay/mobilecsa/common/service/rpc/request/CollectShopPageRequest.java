/*
 * Base request plus paging by lastObjectId and pageSize, which is 0 unless set, and client and
 * template version strings.
 */
package com.alipay.mobilecsa.common.service.rpc.request;

import java.io.Serializable;

public class CollectShopPageRequest extends BaseRpcRequest implements Serializable {
    public String clientVersion;
    public String dtLogMonitor;
    public String lastObjectId;
    public int pageSize;
    public String templateParams;
    public String tplVersion;
}
