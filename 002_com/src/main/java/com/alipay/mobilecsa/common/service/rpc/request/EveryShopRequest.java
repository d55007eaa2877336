/*
 * Built on H5BaseRequest; adds pageNum and pageSize, both 0 unless set, plus shop, session, data
 * and client identifiers.
 */
package com.alipay.mobilecsa.common.service.rpc.request;

import java.io.Serializable;

public class EveryShopRequest extends H5BaseRequest implements Serializable {
    public String dataId;
    public int pageNum;
    public int pageSize;
    public String remoteAddr;
    public String sessionId;
    public String shopId;
    public String umidToken;
}
