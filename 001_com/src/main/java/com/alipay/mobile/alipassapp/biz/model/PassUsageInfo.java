/*
 * Carries the usage details of a pass, read by key from a string map of signing info, and is
 * Serializable so it can be passed on as a whole object. The map constructor turns each missing
 * key into an empty string, while the no-argument constructor leaves every field null.
 */
package com.alipay.mobile.alipassapp.biz.model;

import com.alipay.android.hackbyte.ClassVerifier;

import java.io.Serializable;
import java.util.Map;

public final class PassUsageInfo implements Serializable {
    /**
     * 是否有优惠信息
     */
    private String discountAvailable;

    /**
     * 按钮文字
     */
    private String btnUsageText;

    /**
     * 按钮跳转链接
     */
    private String btnUsageSchema;

    /**
     * 卡券限时使用标签
     */
    private String useTimeLimit;

    /**
     * 发行商
     */
    public String publisherName;

    public PassUsageInfo() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public PassUsageInfo(Map<String, String> signInfoMap) {
        // Keys are snake_case except "publisherName", which must match that exact casing. A null
        // map throws NullPointerException.
        this.discountAvailable = signInfoMap.get("discount_available") == null ? "" : signInfoMap.get("discount_available");
        this.btnUsageText = signInfoMap.get("btn_usage_text") == null ? "" : signInfoMap.get("btn_usage_text");
        this.btnUsageSchema = signInfoMap.get("btn_usage_schema") == null ? "" : signInfoMap.get("btn_usage_schema");
        this.useTimeLimit = signInfoMap.get("use_time_limit") == null ? "" : signInfoMap.get("use_time_limit");
        this.publisherName = signInfoMap.get("publisherName") == null ? "" : signInfoMap.get("publisherName");
    }

}
