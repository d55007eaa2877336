/*
 * A Wire message for the voice-to-text reply: a nested VttBaseResult plus two strings under tags 1
 * to 3. The copy constructor shares the same base instance instead of cloning it, so a change made
 * through one copy's base shows in the other. equals and hashCode reach into base through
 * VttBaseResult's own field-by-field versions.
 */
package com.alipay.mobilesearch.biz.vtt.response;

import com.squareup.wire.Message;

public final class VoiceToTextRpcResult extends Message {
    public static final String DEFAULT_QID = "";
    public static final String DEFAULT_UUID = "";
    public static final int TAG_BASE = 1;
    public static final int TAG_QID = 2;
    public static final int TAG_UUID = 3;
    public VttBaseResult base;
    public String qid;
    public String uuid;

    public VoiceToTextRpcResult() {
    }

    public VoiceToTextRpcResult(VoiceToTextRpcResult other) {
        super();
        if (other != null) {
            this.base = other.base;
            this.qid = other.qid;
            this.uuid = other.uuid;
        }
    }

    @Override
    public final boolean equals(Object other) {
        boolean equal = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof VoiceToTextRpcResult)) {
            return false;
        }
        VoiceToTextRpcResult o = (VoiceToTextRpcResult) other;
        if (!(equals(this.base, o.base) && equals(this.qid, o.qid) && equals(this.uuid, o.uuid))) {
            equal = false;
        }
        return equal;
    }

    // Sets the field identified by the given proto tag; unknown tags are ignored.
    public final VoiceToTextRpcResult fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_BASE:
                // Tag 1 carries the nested message, so value must already be a VttBaseResult or
                // the cast throws ClassCastException.
                this.base = (VttBaseResult) value;
                break;
            case TAG_QID:
                this.qid = (String) value;
                break;
            case TAG_UUID:
                this.uuid = (String) value;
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
            // A null base counts as 0. Otherwise the nested message's own cached hash is folded in
            // by the same multiply-by-37 steps.
            result = this.base != null ? this.base.hashCode() : 0;
            result = result * 37 + (this.qid != null ? this.qid.hashCode() : 0);
            result = result * 37 + (this.uuid != null ? this.uuid.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }
}
