/*
 * Carries a booth query reply as a Wire protobuf message: a success flag, three result strings and
 * a list of booth items under tag 11. Fields are filled by copying a whole message, or one tag at
 * a time through fillTagValue. equals and hashCode then cover all five fields, and the hash is
 * cached in the inherited hashCode field once it is nonzero.
 */
package com.alipay.finbanksvcprod.common.service.gw.result;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class BoothResultPB extends Message {
    public static final List DEFAULT_BOOTHITEMPBLIST = Collections.emptyList();
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    /**
     * In this message tag 11 holds the list and tag 10 is unused, so fillTagValue drops any value
     * for tag 10.
     */
    public static final int TAG_BOOTHITEMPBLIST = 11;
    public static final int TAG_RESULTCODE = 7;
    public static final int TAG_RESULTDESC = 8;
    public static final int TAG_RESULTVIEW = 9;
    public static final int TAG_SUCCESS = 6;
    public List boothItemPBList;
    public String resultCode;
    public String resultDesc;
    public String resultView;
    public Boolean success;

    public BoothResultPB(BoothResultPB message) {
        super();
        if (message != null) {
            this.success = message.success;
            this.resultCode = message.resultCode;
            this.resultDesc = message.resultDesc;
            this.resultView = message.resultView;
            // Only the list passes through copyOf. The String and Boolean fields are assigned as
            // is, and those types are immutable.
            this.boothItemPBList = copyOf(message.boothItemPBList);
        }
    }

    public BoothResultPB() {
    }

    public final BoothResultPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 6:
                this.success = (Boolean) value;
                break;
            case 7:
                this.resultCode = (String) value;
                break;
            case 8:
                this.resultDesc = (String) value;
                break;
            case 9:
                this.resultView = (String) value;
                break;
            case 11:
                // The list value goes through immutableCopyOf instead of being stored directly. A
                // non-List value fails the cast with ClassCastException.
                this.boothItemPBList = immutableCopyOf((List) value);
                break;
        }
        return this;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BoothResultPB)) {
            return false;
        }
        BoothResultPB that = (BoothResultPB) obj;
        if (!equals(this.success, that.success) || !equals(this.resultCode, that.resultCode) || !equals(this.resultDesc, that.resultDesc) || !equals(this.resultView, that.resultView) || !equals(this.boothItemPBList, that.boothItemPBList)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Example: with every field null, the four scalar terms give 0 and the null list adds 1.
        // The hash is then 1, which is nonzero, so it stays cached.
        int result2 = ((((((((this.success != null ? this.success.hashCode() : 0) * 37) + (this.resultCode != null ? this.resultCode.hashCode() : 0)) * 37) + (this.resultDesc != null ? this.resultDesc.hashCode() : 0)) * 37) + (this.resultView != null ? this.resultView.hashCode() : 0)) * 37) + (this.boothItemPBList != null ? this.boothItemPBList.hashCode() : 1);
        this.hashCode = result2;
        return result2;
    }
}
