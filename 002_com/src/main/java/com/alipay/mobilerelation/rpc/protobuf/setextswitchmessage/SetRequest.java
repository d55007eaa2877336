/*
 * Wire Message holding two strings, switchName at tag 1 and switchStatus at tag 2. Instances are
 * filled tag by tag through fillTagValue or copied from another one, then compared and hashed on
 * both fields. The hash is cached in the inherited hashCode field, so both fields should be set
 * before the first hashCode call.
 */
package com.alipay.mobilerelation.rpc.protobuf.setextswitchmessage;

import com.squareup.wire.Message;

public final class SetRequest extends Message {

    public static final String DEFAULT_SWITCHNAME = "";
    public static final String DEFAULT_SWITCHSTATUS = "";
    public static final int TAG_SWITCHNAME = 1;
    public static final int TAG_SWITCHSTATUS = 2;

    public String switchName;

    public String switchStatus;

    public SetRequest() {
    }

    /**
     * A null argument leaves both fields null.
     */
    public SetRequest(SetRequest message) {
        super();
        if (message != null) {
            this.switchName = message.switchName;
            this.switchStatus = message.switchStatus;
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SetRequest)) {
            return false;
        }
        SetRequest localSetRequestVO = (SetRequest) obj;
        return (equals(this.switchName, localSetRequestVO.switchName))
                && (equals(this.switchStatus, localSetRequestVO.switchStatus));
    }

    /**
     * Tags other than 1 and 2 fall through the switch and change nothing, and a non-String value
     * throws ClassCastException. It returns this so calls can be chained.
     */
    public final SetRequest fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.switchName = ((String) value);
                break;
            case 2:
                this.switchStatus = ((String) value);
        }
        return this;
    }

    public final int hashCode() {
        // Zero means not yet computed, so a hash that comes out as zero is recomputed on every
        // call, as when both fields are null (0*37+0).
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        if (this.switchName != null) {
            i = this.switchName.hashCode();
        } else {
            i = 0;
        }
        int j = i * 37;
        if (this.switchStatus != null) {
            i = this.switchStatus.hashCode();
        } else {
            i = 0;
        }
        this.hashCode = (j + i);
        return this.hashCode;
    }
}
