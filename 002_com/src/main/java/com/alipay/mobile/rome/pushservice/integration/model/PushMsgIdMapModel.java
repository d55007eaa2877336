/*
 * Plain holder for one row of the push_msgidmap table, pairing a noticeId and msgId with tMsgId,
 * plus two reserve keys and the row id.
 */
package com.alipay.mobile.rome.pushservice.integration.model;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Model object of one row for creating table push_msgidmap.
 * 
 */
public final class PushMsgIdMapModel {
    public String noticeId; 
    public String msgId;
    public String tMsgId; 
    public String presKey1;
    public String presKey2;
    public int rowId;
    
    /**
     * noticeId and both presKey fields start empty rather than null; msgId and tMsgId start null.
     */
    public PushMsgIdMapModel () {
        noticeId = "";
        presKey1 = "";
        presKey2 = "";
        // never runs; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
    
    /**
     * presKey1 and presKey2 are not printed.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PushMsgIdMapModel [");
        sb.append("noticeId=").append(noticeId);
        sb.append(", msgId=").append(msgId);
        sb.append(", tMsgId=").append(tMsgId);
        sb.append(", id=").append(rowId);
        sb.append("]");;
        return sb.toString();
    }
}
