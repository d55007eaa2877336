/*
 * Holds a Wire response message with two strings, resultStatus under tag 1 and memo under tag 2.
 * Fields arrive one tag at a time through fillTagValue, and equals compares both fields. hashCode
 * stores its result in the inherited hashCode field, so set the fields before the first hashCode
 * call.
 */
package com.alipay.mobilecommunity.common.service.rpc.resp;

import com.squareup.wire.Message;

public final class SaveConfigResp extends Message {
    public static final String DEFAULT_MEMO = "";
    public static final String DEFAULT_RESULTSTATUS = "";
    public static final int TAG_MEMO = 2;
    public static final int TAG_RESULTSTATUS = 1;
    public String memo;
    public String resultStatus;

    /**
     * Copies both references; a null argument leaves both fields null.
     */
    public SaveConfigResp(SaveConfigResp saveConfigResp) {
        super();
        if (saveConfigResp != null) {
            this.resultStatus = saveConfigResp.resultStatus;
            this.memo = saveConfigResp.memo;
        }
    }

    public SaveConfigResp() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SaveConfigResp)) {
            return false;
        }
        SaveConfigResp saveConfigResp = (SaveConfigResp) obj;
        return equals((Object) this.resultStatus, (Object) saveConfigResp.resultStatus) && equals((Object) this.memo, (Object) saveConfigResp.memo);
    }

    /**
     * Unknown tags are ignored; a non-String value throws ClassCastException, while null is stored
     * as is. Returns this so calls can be chained.
     */
    public final SaveConfigResp fillTagValue(int i, Object obj) {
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
            // Example: resultStatus null and memo "a" give 0 * 37 + 97 = 97.
            i = ((this.resultStatus != null ? this.resultStatus.hashCode() : 0) * 37) + (this.memo != null ? this.memo.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }
}
