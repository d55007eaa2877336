/*
 * Holds a status result as an integer code and a memo string in Wire message form. fillTagValue
 * sets code for tag 1 and memo for tag 2 and ignores any other tag. equals and hashCode cover both
 * fields, and the hash is cached after the first call.
 */
package com.alipay.mobilelbs.rpc.resident;

import com.squareup.wire.Message;

public final class ResidentStatusPB extends Message {
    public static final Integer DEFAULT_CODE = Integer.valueOf(0);
    public static final String DEFAULT_MEMO = "";
    public static final int TAG_CODE = 1;
    public static final int TAG_MEMO = 2;
    public Integer code;
    public String memo;

    public ResidentStatusPB() {
    }

    /**
     * Copies both references; a null source leaves code and memo null.
     */
    public ResidentStatusPB(ResidentStatusPB residentStatusPB) {
        super();
        if (residentStatusPB != null) {
            this.code = residentStatusPB.code;
            this.memo = residentStatusPB.memo;
        }
    }

    public final ResidentStatusPB fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.code = (Integer) obj;
                break;
            case 2:
                this.memo = (String) obj;
                break;
        }
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ResidentStatusPB)) {
            return false;
        }
        ResidentStatusPB residentStatusPB = (ResidentStatusPB) obj;
        return equals(this.code, residentStatusPB.code) && equals(this.memo, residentStatusPB.memo);
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        // Worked example: code = 1 and memo = null give 1 * 37 + 0 = 37. If both fields are null
        // the result is 0, which reads as not computed, so it is recomputed on each call.
        if (i == 0) {
            int i2 = 0;
            int i3 = 0;
            if (this.code != null) {
                i3 = this.code.hashCode();
            }
            i3 *= 37;
            if (this.memo != null) {
                i2 = this.memo.hashCode();
            }
            i = i3 + i2;
            this.hashCode = i;
        }
        return i;
    }
}
