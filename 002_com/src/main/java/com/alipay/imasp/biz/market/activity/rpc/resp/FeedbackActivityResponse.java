/*
 * Response to a feedback call: status code, texts and an extension map.
 */
package com.alipay.imasp.biz.market.activity.rpc.resp;

import java.util.Map;

public class FeedbackActivityResponse {

    public String code;

    public String desc;

    public String tips;

    public Map extInfo;
    /**
     * 处理结果
     */
    public boolean isSuccess = true;

    /**
     * Defaults to a success status.
     */
    public FeedbackActivityResponse() {

        this.code = "SUCCESS";
    }

}
