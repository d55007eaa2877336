/*
 * Plain holder of six public fields: five strings that default to empty and one boolean that
 * defaults to false.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.chat.data;

public class SyncFundsModel {
    public String bizType = "";
    public boolean colse = false;
    public String linkText = "";
    public String sessionId = "";
    public String text = "";
    public String url = "";
}
