/*
 * Holds the payment fields that a route entry carries when its method is mspay. fastjson fills it
 * from a JSON object through the setters, matching keys such as tradeNo and extInfos. CodeHandler
 * reads the fields back through the getters to build the quoted order string it sends to the
 * cashier.
 */
package com.alipay.mobile.scan.biz;

import com.alibaba.fastjson.JSON;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.bqcscanservice.Logger;

import java.util.Map;

public class PayInfo {
    private static final String TAG = "PayInfo";

    /**
     * 交易号
     */
    String tradeNo;
    /**
     * 业务类型
     */
    String bizType;
    /**
     * 业务子类型
     */
    String subBizType;

    /**
     * 透传参数
     */
    String bizcontext;
    /**
     * 扩展字段
     */
    Map<String, String> extInfos;

    public PayInfo() {
        // never runs; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Parses with fastjson and logs the result through toString, so extInfos shows up in the log
     * in its map form.
     */
    public static PayInfo createFromJson(String jsonInfo) {
        PayInfo result = JSON.parseObject(jsonInfo, PayInfo.class);
        Logger.d(TAG, "create payinfo from json " + result);
        return result;
    }

    public String getBizType() {
        return bizType;
    }

    public String getBizcontext() {
        return bizcontext;
    }

    public Map<String, String> getExtInfos() {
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

    public void setExtInfos(Map<String, String> extInfos) {
        this.extInfos = extInfos;
    }

    public void setSubBizType(String subBizType) {
        this.subBizType = subBizType;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    /**
     * Writes every field, with null ones shown as "null", e.g. tradeNo=123, bizType=null,
     * subBizType=null, bizcontext=null, extInfos=null.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("tradeNo=").append(tradeNo)
                .append(", bizType=").append(bizType)
                .append(", subBizType=").append(subBizType)
                .append(", bizcontext=").append(bizcontext)
                .append(", extInfos=").append(extInfos);
        return sb.toString();
    }
}
