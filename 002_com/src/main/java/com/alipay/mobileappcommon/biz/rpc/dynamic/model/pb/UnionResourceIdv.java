/*
 * Names a resource by id and version as a two-field Wire protobuf message. Values arrive through
 * fillTagValue keyed by tag number, or through the copy constructor from another instance. equals
 * and the cached hashCode cover both fields.
 */
package com.alipay.mobileappcommon.biz.rpc.dynamic.model.pb;

import com.squareup.wire.Message;

public final class UnionResourceIdv extends Message {
    public static final String DEFAULT_RESID = "";
    public static final String DEFAULT_RESVERSION = "";
    public static final int TAG_RESID = 1;
    public static final int TAG_RESVERSION = 2;
    public String resId;
    public String resVersion;

    public UnionResourceIdv() {
    }

    /**
     * A null source yields an instance with both fields null rather than an exception.
     */
    public UnionResourceIdv(UnionResourceIdv message) {
        super();
        if (message != null) {
            this.resId = message.resId;
            this.resVersion = message.resVersion;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof UnionResourceIdv) {
            return equals(this.resId, ((UnionResourceIdv) obj).resId) && equals(this.resVersion, ((UnionResourceIdv) obj).resVersion);
        }
        return false;
    }

    /**
     * Tag 1 fills resId and tag 2 fills resVersion. Unknown tags change nothing. Returning this
     * lets a decoder chain the calls. A value that is not a String throws ClassCastException.
     */
    public final UnionResourceIdv fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.resId = (String) value;
                break;
            case 2:
                this.resVersion = (String) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        // The cached value 0 means not yet computed. Example: resId "b" (98) and resVersion "1"
        // (49) give 98*37+49 = 3675, which is stored for later calls.
        if (result == 0) {
            result = ((this.resId != null ? this.resId.hashCode() : 0) * 37) + (this.resVersion != null ? this.resVersion.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }
}
