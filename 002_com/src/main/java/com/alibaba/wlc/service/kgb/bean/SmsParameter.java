/*
 * Describes one SMS for a KgbRequest: sender, content, time, and the phone numbers, URLs, bank
 * cards and QQ numbers found in it, each as a single string. rulerId and inContact are boxed, so
 * null means not set.
 */
package com.alibaba.wlc.service.kgb.bean;

public class SmsParameter implements Cloneable {
    /**
     * md5
     */
    public String md5;
    /**
     * 短信发送者
     */
    public String sender;
    /**
     * 短信内容
     */
    public String content;
    /**
     * 短信时间
     */
    public String time;
    /**
     * 短信中的电话号码
     */
    public String phones;
    /**
     * 短信中的网址
     */
    public String urls;
    /**
     * 短信中的银行卡号
     */
    public String bankcards;
    /**
     * 短信内容中的QQ号
     */
    public String qq;
    /**
     * 高危短信识别标
     */
    public Integer rulerId;
    /**
     * 是否是联系人
     */
    public Boolean inContact;

    public SmsParameter() {
    }

    @Override
    public SmsParameter clone() throws CloneNotSupportedException {
        return (SmsParameter) super.clone();
    }
}
