/*
 * Plain holder for one row of the push_bizmsg table, with public fields that callers fill and read
 * directly; rowId carries the table's autoincrement id column.
 */
package com.alipay.mobile.rome.pushservice.integration.model;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Model object of one row for creating table push_bizmsg.
 * SDK内部使用.
 * 
 */
public final class PushBizMsgDbModel {
    public String noticeId; 
    public String msgId;
    public String bBId;
    public String bSBId;
    public int bMsgCount; 
    public long localTime;
    public String presKey1;
    public String presKey2;
    public int rowId;
    
    /**
     * Starts noticeId and both presKey fields as empty strings and bMsgCount at 1, the same
     * default the bMsgCount column has; msgId, bBId and bSBId stay null.
     */
    public PushBizMsgDbModel () {
        noticeId = "";
        bMsgCount = 1;
        presKey1 = "";
        presKey2 = "";
        // never runs; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
    
    /**
     * Leaves out presKey1 and presKey2 and labels rowId as id.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PushBizMsgDbModel [");
        sb.append("noticeId=").append(noticeId);
        sb.append(", msgId=").append(msgId);
        sb.append(", bBId=").append(bBId);
        sb.append(", bSBId=").append(bSBId);
        sb.append(", bMsgCount=").append(bMsgCount); 
        sb.append(", localTime=").append(localTime);
        sb.append(", id=").append(rowId);
        sb.append("]");;
        return sb.toString();
    }
}
