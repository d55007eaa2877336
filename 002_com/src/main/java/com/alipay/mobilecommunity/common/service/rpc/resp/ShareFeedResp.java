/*
 * Holds a Wire response message with resultStatus under tag 1 and memo under tag 2. fillTagValue
 * sets one field per tag, and equals compares both fields. hashCode keeps its result in the
 * inherited hashCode field, so set the fields before the first hashCode call.
 */
package com.alipay.mobilecommunity.common.service.rpc.resp;

import com.squareup.wire.Message;

public final class ShareFeedResp extends Message {
    public static final String DEFAULT_MEMO = "";
    public static final String DEFAULT_RESULTSTATUS = "";
    public static final int TAG_MEMO = 2;
    public static final int TAG_RESULTSTATUS = 1;
    public String memo;
    public String resultStatus;

    /**
     * Copies both references; with a null argument the fields stay null.
     */
    public ShareFeedResp(ShareFeedResp shareFeedResp) {
        super();
        if (shareFeedResp != null) {
            this.resultStatus = shareFeedResp.resultStatus;
            this.memo = shareFeedResp.memo;
        }
    }

    public ShareFeedResp() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ShareFeedResp)) {
            return false;
        }
        ShareFeedResp shareFeedResp = (ShareFeedResp) obj;
        return equals((Object) this.resultStatus, (Object) shareFeedResp.resultStatus) && equals((Object) this.memo, (Object) shareFeedResp.memo);
    }

    /**
     * Ignores tags other than 1 and 2; a non-String value throws ClassCastException. Returns this.
     */
    public final ShareFeedResp fillTagValue(int i, Object obj) {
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
            // Example: resultStatus "a" and memo null give 97 * 37 + 0 = 3589.
            i = ((this.resultStatus != null ? this.resultStatus.hashCode() : 0) * 37) + (this.memo != null ? this.memo.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }
}
