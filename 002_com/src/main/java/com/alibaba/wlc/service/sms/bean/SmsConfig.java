/*
 * SMS config that carries just one tips text string.
 */
package com.alibaba.wlc.service.sms.bean;

public class SmsConfig {

    /**
     * 亲的提示
     */
    public String qdTips;
}
