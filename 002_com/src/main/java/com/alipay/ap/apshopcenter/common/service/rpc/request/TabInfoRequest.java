/*
 * Mutable holder for a tab query: tab id and type, coordinates, page index and channel info.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.request;

public class TabInfoRequest {
    public String tabId;
    public String tabBizType;
    public Double latitude;
    public Double longitude;
    public Integer pageIndex;
    public String chInfo;
}
