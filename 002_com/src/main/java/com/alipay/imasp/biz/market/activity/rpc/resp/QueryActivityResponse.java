/*
 * Response to an activity query; results sit in activityInfos, typed only as Object.
 */
package com.alipay.imasp.biz.market.activity.rpc.resp;

import java.util.Map;

public class QueryActivityResponse {
    public String code;
    public String desc;
    public String tips;
    public Object activityInfos;
    public Map extInfo;
    public boolean isSuccess = true;

    /**
     * Defaults to success.
     */
    public QueryActivityResponse() {
        this.code = "SUCCESS";
    }

}
