/*
 * Response to an apply call, with status code, texts, extension map and point info.
 */
package com.alipay.imasp.biz.market.activity.rpc.resp;

import com.alipay.imasp.market.point.PointInfos;

import java.util.Map;

public class ApplyActivityResponse {
    public String code;
    public String desc;
    public String tips;
    public Map extInfo;
    /** point info **/
    public PointInfos pointInfos;
    /**
     * 处理结果
     */
    public boolean isSuccess = true;

    /**
     * Starts as a success; a failure needs code and isSuccess changed together.
     */
    public ApplyActivityResponse() {
        this.code = "SUCCESS";
    }

}
