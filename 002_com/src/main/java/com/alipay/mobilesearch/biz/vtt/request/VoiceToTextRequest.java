/*
 * A Wire protobuf message holding the four string fields of a voice-to-text request, each bound to
 * a field tag from 1 to 4. Fields can be set directly, copied from another instance, or filled one
 * at a time by tag through fillTagValue. Equality and the hash both cover all four fields, and the
 * hash is cached in the field inherited from Message.
 */
package com.alipay.mobilesearch.biz.vtt.request;

import com.squareup.wire.Message;

public final class VoiceToTextRequest extends Message {
    public static final String DEFAULT_AUDIOID = "";
    public static final String DEFAULT_AUDIOTYPE = "";
    public static final String DEFAULT_BIZTYPE = "";
    public static final String DEFAULT_UUID = "";
    /**
     * These are the field numbers that fillTagValue switches on, so each must stay distinct.
     */
    public static final int TAG_AUDIOID = 1;
    public static final int TAG_AUDIOTYPE = 2;
    public static final int TAG_BIZTYPE = 3;
    public static final int TAG_UUID = 4;
    public String audioId;
    public String audioType;
    public String bizType;
    public String uuid;

    public VoiceToTextRequest() {
    }

    /**
     * Copies the four field references from other; a null other leaves every field null instead of
     * throwing.
     */
    public VoiceToTextRequest(VoiceToTextRequest other) {
        super();
        if (other != null) {
            this.audioId = other.audioId;
            this.audioType = other.audioType;
            this.bizType = other.bizType;
            this.uuid = other.uuid;
        }
    }

    @Override
    public final boolean equals(Object other) {
        boolean equal = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof VoiceToTextRequest)) {
            return false;
        }
        VoiceToTextRequest o = (VoiceToTextRequest) other;
        // Compares each field pair with the two-argument helper inherited from Message, in tag
        // order; any mismatch makes the result false.
        if (!(equals(this.audioId, o.audioId) && equals(this.audioType, o.audioType) && equals(this.bizType, o.bizType) && equals(this.uuid, o.uuid))) {
            equal = false;
        }
        return equal;
    }

    // Sets the field identified by the given proto tag; unknown tags are ignored.
    public final VoiceToTextRequest fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_AUDIOID:
                this.audioId = (String) value;
                break;
            case TAG_AUDIOTYPE:
                this.audioType = (String) value;
                break;
            case TAG_BIZTYPE:
                this.bizType = (String) value;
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
        // Zero means the hash has not been computed yet. A message whose fields all hash to 0,
        // such as one with all fields null, is therefore recomputed on every call. With only uuid
        // set, the leading zeros stay zero and the result is uuid.hashCode().
        if (result == 0) {
            result = this.audioId != null ? this.audioId.hashCode() : 0;
            result = result * 37 + (this.audioType != null ? this.audioType.hashCode() : 0);
            result = result * 37 + (this.bizType != null ? this.bizType.hashCode() : 0);
            result = result * 37 + (this.uuid != null ? this.uuid.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }
}
