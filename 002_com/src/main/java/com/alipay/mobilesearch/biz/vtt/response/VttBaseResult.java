/*
 * A Wire message holding the common status of a voice-to-text reply: a success flag, an integer
 * code and two strings. Its tags run from 1 to 4 in the reverse of the field declaration order.
 * fillTagValue, the copy constructor, equals and hashCode all follow tag order. The fields are
 * boxed, so an unset field is null instead of its DEFAULT_ value.
 */
package com.alipay.mobilesearch.biz.vtt.response;

import com.squareup.wire.Message;

public final class VttBaseResult extends Message {
    public static final String DEFAULT_BASEEXT = "";
    public static final String DEFAULT_FOLLOWACTION = "";
    /**
     * The constructors here never assign these boxed defaults to the fields, which start null.
     */
    public static final Integer DEFAULT_RESULTCODE = Integer.valueOf(0);
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    public static final int TAG_BASEEXT = 4;
    public static final int TAG_FOLLOWACTION = 3;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_SUCCESS = 1;
    public String baseExt;
    public String followAction;
    public Integer resultCode;
    public Boolean success;

    public VttBaseResult() {
    }

    public VttBaseResult(VttBaseResult other) {
        super();
        if (other != null) {
            this.success = other.success;
            this.resultCode = other.resultCode;
            this.followAction = other.followAction;
            this.baseExt = other.baseExt;
        }
    }

    @Override
    public final boolean equals(Object other) {
        boolean equal = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof VttBaseResult)) {
            return false;
        }
        VttBaseResult o = (VttBaseResult) other;
        if (!(equals(this.success, o.success) && equals(this.resultCode, o.resultCode) && equals(this.followAction, o.followAction) && equals(this.baseExt, o.baseExt))) {
            equal = false;
        }
        return equal;
    }

    // Sets the field identified by the given proto tag; unknown tags are ignored.
    public final VttBaseResult fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_SUCCESS:
                // Casts to the boxed types. A plain int passed for tag 2 autoboxes to Integer and
                // works, but a Long would throw ClassCastException.
                this.success = (Boolean) value;
                break;
            case TAG_RESULTCODE:
                this.resultCode = (Integer) value;
                break;
            case TAG_FOLLOWACTION:
                this.followAction = (String) value;
                break;
            case TAG_BASEEXT:
                this.baseExt = (String) value;
                break;
            default:
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // Example: success TRUE (hash 1231), resultCode 0 and the other fields null give 1231,
            // then 45547, 1685239 and finally 62353843 after the three multiply-by-37 steps.
            result = this.success != null ? this.success.hashCode() : 0;
            result = result * 37 + (this.resultCode != null ? this.resultCode.hashCode() : 0);
            result = result * 37 + (this.followAction != null ? this.followAction.hashCode() : 0);
            result = result * 37 + (this.baseExt != null ? this.baseExt.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }
}
