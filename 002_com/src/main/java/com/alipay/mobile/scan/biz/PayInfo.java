/*
 * Holds payment details parsed from JSON: trade number, business type and subtype, a business
 * context string and a raw map of extra values. It offers accessors and a toString that the
 * creation log prints.
 */
package com.alipay.mobile.scan.biz;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.bqcscanservice.Logger;

import java.util.Map;

/**
 *  支付信息
 */
public class PayInfo {
    private static final String TAG = "PayInfo"; 
    String tradeNo;
    String bizType;
    String subBizType;
    String bizcontext;
    Map extInfos;
    
    /**
     * 通过json字符串生成payInfo
     * @param jsonStr
     * @return
     */
    public static PayInfo createFromJson(String jsonStr){
        // JSON keys are matched to the bean properties. For example, {"tradeNo":"1","bizType":"x"}
        // yields tradeNo "1" and bizType "x", with the other fields left null.
        PayInfo info = JSON.parseObject(jsonStr, PayInfo.class);
        Logger.d(TAG, "create payinfo from json "+info);
        return info;
        
    }
    
    public String getBizType() {
        return bizType;
    }
    public String getBizcontext() {
        return bizcontext;
    }
    public Map getExtInfos() {
        return extInfos;
    }
    public String getSubBizType() {
        return subBizType;
    }
    public String getTradeNo() {
        return tradeNo;
    }
    public void setBizType(String bizType) {
        this.bizType = bizType;
    }
    public void setBizcontext(String bizcontext) {
        this.bizcontext = bizcontext;
    }
    public void setExtInfos(Map extInfos) {
        this.extInfos = extInfos;
    } 
    public void setSubBizType(String subBizType) {
        this.subBizType = subBizType;
    }
    
    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }
    @Override
    public String toString() {
        // Prints every field, including the extInfos map, so the creation log shows the whole
        // parsed object.
        return "tradeNo=" + tradeNo + ", bizType=" + bizType + ", subBizType=" + subBizType + ", bizcontext=" + bizcontext
                + ", extInfos=" + extInfos;
    }
}
