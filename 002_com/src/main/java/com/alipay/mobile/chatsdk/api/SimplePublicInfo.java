/*
 * Groups one account's logo, name, follow and note settings in public fields; isFollow starts as
 * the string "0".
 */
package com.alipay.mobile.chatsdk.api;

/**
 * 把生活号公有数据打包成一个对象
 */
public class SimplePublicInfo {
    public String logoUrl;
    public String appName;
    public String isFollow = "0";
    public String followType;
    public String msgNoteType;
    public String bizType;
}
