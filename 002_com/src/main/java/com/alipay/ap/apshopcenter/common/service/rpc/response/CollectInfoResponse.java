/*
 * Plain holder for a collect call's success flag, code and description.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.response;

public class CollectInfoResponse {
    public Boolean success;
    public String resultCode;

    public String desc;
}
