/*
 * Plain carrier of a personal message's sender, time, id, flag, summary and body.
 */
package com.alipay.mobile.chatsdk.api;

public class TMLifeMessage {
    public String mFrom;

    public long bTime;

    public String bMsgId;

    public String isP;

    public String mSum;

    public String mData;

}
