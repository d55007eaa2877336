/*
 * Response to a confirm call, carrying status fields and a market record.
 */
package com.alipay.imasp.biz.market.activity.rpc.resp;

import com.alipay.imasp.market.model.record.MarketRecordVo;

import java.util.Map;

public class ConfirmActivityResponse {
    public String code;
    public String desc;
    public String tips;
    public Map extInfo;
    /**
     * 处理结果
     */
    public boolean isSuccess = true;
    /**
     * 营销上报实体
     */
    public MarketRecordVo marketRecordVo;

    public ConfirmActivityResponse() {

        // code SUCCESS matches isSuccess starting true; change both on failure.
        this.code = "SUCCESS";
    }

}
