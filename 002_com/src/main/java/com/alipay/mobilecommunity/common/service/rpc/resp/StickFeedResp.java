/*
 * Holds a Wire response message with resultStatus under tag 1 and memo under tag 2. fillTagValue
 * sets one field per tag, and equals compares both fields. hashCode caches its result in the
 * inherited hashCode field, so set the fields before the first hashCode call.
 */
package com.alipay.mobilecommunity.common.service.rpc.resp;

import com.squareup.wire.Message;

public final class StickFeedResp extends Message {
    public static final String DEFAULT_MEMO = "";
    public static final String DEFAULT_RESULTSTATUS = "";
    public static final int TAG_MEMO = 2;
    public static final int TAG_RESULTSTATUS = 1;
    public String memo;
    public String resultStatus;

    /**
     * Copies both references; a null argument leaves the fields null.
     */
    public StickFeedResp(StickFeedResp stickFeedResp) {
        super();
        if (stickFeedResp != null) {
            this.resultStatus = stickFeedResp.resultStatus;
            this.memo = stickFeedResp.memo;
        }
    }

    public StickFeedResp() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof StickFeedResp)) {
            return false;
        }
        StickFeedResp stickFeedResp = (StickFeedResp) obj;
        return equals((Object) this.resultStatus, (Object) stickFeedResp.resultStatus) && equals((Object) this.memo, (Object) stickFeedResp.memo);
    }

    /**
     * Tags other than 1 and 2 are ignored; a non-String value throws ClassCastException.
     */
    public final StickFeedResp fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.resultStatus = (String) obj;
                break;
            case 2:
                this.memo = (String) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        if (i == 0) {
            // A computed 0, as when both fields are null, is stored as 0 and so is recomputed on
            // every call.
            i = ((this.resultStatus != null ? this.resultStatus.hashCode() : 0) * 37) + (this.memo != null ? this.memo.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }
}
