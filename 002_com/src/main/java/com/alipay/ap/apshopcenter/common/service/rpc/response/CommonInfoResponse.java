/*
 * Plain reply holder: status, description, a hasMore flag and untyped data.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.response;

public class CommonInfoResponse {
    public boolean success = false;
    public String resultCode;
    public String      desc;
    
    public boolean hasMore = false;

    public Object      data;
}
