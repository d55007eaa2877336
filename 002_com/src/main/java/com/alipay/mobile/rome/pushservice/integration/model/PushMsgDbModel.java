/*
 * Plain holder for one row of the push_mergemsg table: message ids, title and content, template
 * fields, status, two reserve fields and the row id, all public and set directly.
 */
package com.alipay.mobile.rome.pushservice.integration.model;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Model object of one row for creating table push_mergemsg.
 * 
 */
public final class PushMsgDbModel {
    public String noticeId; 
    public String msgId;
    public String title;
    public String content;
    public String mTemId; 
    public String mTxt; 
    public String mUri; 
    public String msgStatus; 
    public String reserv1; 
    public String reserv2;
    public long localTime;
    public int rowId;
    
    /**
     * Sets noticeId, title, content and both reserve fields to empty strings; msgId, mTemId, mTxt,
     * mUri and msgStatus stay null, and localTime and rowId stay 0.
     */
    public PushMsgDbModel () {
        noticeId = "";
        title = "";
        content = "";
        reserv1 = "";
        reserv2 = "";
        // never runs; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
    
    /**
     * Omits reserv1 and reserv2; rowId is shown as id.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PushMsgDbModel [");
        sb.append("noticeId=").append(noticeId);
        sb.append(", msgId=").append(msgId);
        sb.append(", title=").append(title);
        sb.append(", content=").append(content);
        sb.append(", mTemId=").append(mTemId); 
        sb.append(", mTxt=").append(mTxt);
        sb.append(", mUri=").append(mUri);
        sb.append(", msgStatus=").append(msgStatus);
        sb.append(", localTime=").append(localTime);
        sb.append(", id=").append(rowId);
        sb.append("]");;
        return sb.toString();
    }
}
