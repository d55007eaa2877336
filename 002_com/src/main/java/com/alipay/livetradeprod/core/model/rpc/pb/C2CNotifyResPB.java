/*
 * Wire message for a notify result: a Boolean success at tag 1 and two strings at tags 2 and 3.
 * Instances are filled by tag through fillTagValue or copied from another, and equals and hashCode
 * cover all three fields in the same order.
 */
package com.alipay.livetradeprod.core.model.rpc.pb;

import com.squareup.wire.Message;

public final class C2CNotifyResPB extends Message {
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    /**
     * Defaults only; the success field itself stays null until set.
     */
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_SUCCESS = 1;
    public String resultCode;
    public String resultDesc;
    public Boolean success;

    public C2CNotifyResPB() {
    }

    public C2CNotifyResPB(C2CNotifyResPB other) {
        super();
        if (other != null) {
            this.success = other.success;
            this.resultCode = other.resultCode;
            this.resultDesc = other.resultDesc;
        }
    }

    public final boolean equals(Object obj) {
        boolean bool = true;
        if (obj == this) {
            return bool;
        }
        if (!(obj instanceof C2CNotifyResPB)) {
            return false;
        }
        C2CNotifyResPB that = (C2CNotifyResPB) obj;
        if ((!equals(this.success, that.success))
                || (!equals(this.resultCode, that.resultCode))
                || (!equals(this.resultDesc, that.resultDesc))) {
            bool = false;
        }

        return bool;
    }

    /**
     * A Boolean value is expected for tag 1 and Strings for 2 and 3, or the cast throws; other
     * tags are skipped.
     */
    public final C2CNotifyResPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.success = ((Boolean) value);
                break;
            case 2:
                this.resultCode = ((String) value);
                break;
            case 3:
                this.resultDesc = ((String) value);
        }

        return this;
    }

    public final int hashCode() {
        int result = this.hashCode;
        // Example: success TRUE (hash 1231), strings null gives 1231*37 = 45547, then 1685239,
        // which stays cached even if fields change later.
        if (result == 0) {
            result = this.success != null ? this.success.hashCode() : 0;
            result = result * 37 + (this.resultCode != null ? this.resultCode.hashCode() : 0);
            result = result * 37 + (this.resultDesc != null ? this.resultDesc.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }
}
