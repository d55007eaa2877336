/*
 * Carries a fatigue check reply as a Wire protobuf message holding only the success flag and three
 * result strings, under tags 6 to 9. Fields are filled by the copy constructor or by fillTagValue.
 * equals and hashCode compare and combine all four fields in the same order, and the hash is
 * cached once it is nonzero.
 */
package com.alipay.finbanksvcprod.common.service.gw.result;

import com.squareup.wire.Message;

public final class FatigueResultPB extends Message {
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    public static final int TAG_RESULTCODE = 7;
    public static final int TAG_RESULTDESC = 8;
    public static final int TAG_RESULTVIEW = 9;
    public static final int TAG_SUCCESS = 6;
    public String resultCode;
    public String resultDesc;
    public String resultView;
    public Boolean success;

    /**
     * A null source gives a message with all four fields null.
     */
    public FatigueResultPB(FatigueResultPB message) {
        super();
        if (message != null) {
            this.success = message.success;
            this.resultCode = message.resultCode;
            this.resultDesc = message.resultDesc;
            this.resultView = message.resultView;
        }
    }

    public FatigueResultPB() {
    }

    /**
     * Tags outside 6 to 9 are ignored, and a value of the wrong type throws ClassCastException at
     * the cast.
     */
    public final FatigueResultPB fillTagValue(int tag, Object value) {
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
        }
        return this;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FatigueResultPB)) {
            return false;
        }
        FatigueResultPB that = (FatigueResultPB) obj;
        if (!equals(this.success, that.success) || !equals(this.resultCode, that.resultCode) || !equals(this.resultDesc, that.resultDesc) || !equals(this.resultView, that.resultView)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // With only success set to Boolean.TRUE (hash 1231), the result is 1231 times 37 cubed =
        // 62,353,843. With all fields null it is 0, which is never cached, so each call recomputes
        // it.
        int result2 = ((((((this.success != null ? this.success.hashCode() : 0) * 37) + (this.resultCode != null ? this.resultCode.hashCode() : 0)) * 37) + (this.resultDesc != null ? this.resultDesc.hashCode() : 0)) * 37) + (this.resultView != null ? this.resultView.hashCode() : 0);
        this.hashCode = result2;
        return result2;
    }
}
