/*
 * Plain holder of a message's id, modify time, time and type, each defaulting to empty.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.model;

public class MessageRecord {
    public String mMsgId = "";
    public String mModifyTime = "";
    public String mTime = "";
    public String mMsgType = "";
}
