/*
 * Ties one URL to the SMS it came from by the message's md5, sender and time; clone is a
 * field-for-field copy of four strings.
 */
package com.alibaba.wlc.service.kgb.bean;

public class UrlParameter implements Cloneable {
    /**
     * 短信的md5标识
     */
    public String smsMd5;
    /**
     * 短信发送者
     */
    public String sender;
    /**
     * 短信发送时间
     */
    public String time;
    /**
     * 包含的网址
     */
    public String url;

    public UrlParameter() {
    }

    @Override
    public UrlParameter clone() throws CloneNotSupportedException {
        return (UrlParameter) super.clone();
    }
}
