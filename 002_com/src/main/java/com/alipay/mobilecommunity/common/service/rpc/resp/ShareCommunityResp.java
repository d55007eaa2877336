/*
 * Holds a Wire response message with three strings: mockString under tag 1, resultStatus under tag
 * 2 and memo under tag 3. Fields arrive one tag at a time through fillTagValue, and equals
 * compares all three in tag order. hashCode caches its result in the inherited hashCode field, so
 * set the fields before the first hashCode call.
 */
package com.alipay.mobilecommunity.common.service.rpc.resp;

import com.squareup.wire.Message;

public final class ShareCommunityResp extends Message {
    public static final String DEFAULT_MEMO = "";
    public static final String DEFAULT_MOCKSTRING = "";
    public static final String DEFAULT_RESULTSTATUS = "";
    public static final int TAG_MEMO = 3;
    public static final int TAG_MOCKSTRING = 1;
    public static final int TAG_RESULTSTATUS = 2;
    public String memo;
    public String mockString;
    public String resultStatus;

    /**
     * Copies all three references; a null argument leaves every field null.
     */
    public ShareCommunityResp(ShareCommunityResp shareCommunityResp) {
        super();
        if (shareCommunityResp != null) {
            this.mockString = shareCommunityResp.mockString;
            this.resultStatus = shareCommunityResp.resultStatus;
            this.memo = shareCommunityResp.memo;
        }
    }

    public ShareCommunityResp() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ShareCommunityResp)) {
            return false;
        }
        ShareCommunityResp shareCommunityResp = (ShareCommunityResp) obj;
        return equals((Object) this.mockString, (Object) shareCommunityResp.mockString) && equals((Object) this.resultStatus, (Object) shareCommunityResp.resultStatus) && equals((Object) this.memo, (Object) shareCommunityResp.memo);
    }

    /**
     * Unknown tags are ignored; a non-String value throws ClassCastException.
     */
    public final ShareCommunityResp fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.mockString = (String) obj;
                break;
            case 2:
                this.resultStatus = (String) obj;
                break;
            case 3:
                this.memo = (String) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        if (i == 0) {
            // Folds the fields in tag order with multiplier 37; for example, only memo "a" set
            // gives (0 * 37 + 0) * 37 + 97 = 97. A computed 0 looks uncached and is recomputed on
            // each call.
            i = ((((this.mockString != null ? this.mockString.hashCode() : 0) * 37) + (this.resultStatus != null ? this.resultStatus.hashCode() : 0)) * 37) + (this.memo != null ? this.memo.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }
}
