/*
 * Wire request message for a decode call with three strings: shakeId at tag 1, shakeType at 2 and
 * extInfo at 3. Fields are filled by tag or copied from another DecodeReq; equals and hashCode
 * both use all three fields, so equal messages hash alike.
 */
package com.alipay.livetradeprod.core.model.rpc.pb;

import com.squareup.wire.Message;

public final class DecodeReq extends Message {
    public static final String DEFAULT_EXTINFO = "";
    public static final String DEFAULT_SHAKEID = "";
    public static final String DEFAULT_SHAKETYPE = "";
    public static final int TAG_EXTINFO = 3;
    public static final int TAG_SHAKEID = 1;
    public static final int TAG_SHAKETYPE = 2;
    public String extInfo;
    public String shakeId;
    public String shakeType;

    public DecodeReq() {
    }

    /**
     * Copies references only; passing null gives a message with all fields null.
     */
    public DecodeReq(DecodeReq other) {
        super();
        if (other != null) {
            this.shakeId = other.shakeId;
            this.shakeType = other.shakeType;
            this.extInfo = other.extInfo;
        }
    }

    public final boolean equals(Object obj) {
        boolean bool = true;
        if (obj == this) {
            return bool;
        }
        if (!(obj instanceof DecodeReq)) {
            return false;
        }
        DecodeReq that = (DecodeReq) obj;
        if ((!equals(this.shakeId, that.shakeId))
                || (!equals(this.shakeType, that.shakeType))
                || (!equals(this.extInfo, that.extInfo))) {
            bool = false;
        }

        return bool;
    }

    /**
     * Returns this so calls can be chained, as in fillTagValue(1, id).fillTagValue(2, type).
     */
    public final DecodeReq fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.shakeId = ((String) value);
                break;
            case 2:
                this.shakeType = ((String) value);
                break;
            case 3:
                this.extInfo = ((String) value);
        }

        return this;
    }

    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // Example: shakeId "a" (hash 97) with the rest null folds to 97, 3589, then 132793.
            result = this.shakeId != null ? this.shakeId.hashCode() : 0;
            result = result * 37 + (this.shakeType != null ? this.shakeType.hashCode() : 0);
            result = result * 37 + (this.extInfo != null ? this.extInfo.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }
}
