/*
 * Wire protocol-buffer message for the four C2C notify strings, each bound to a numeric tag.
 * fillTagValue sets one field by tag, the copy constructor clones another instance, and equals and
 * hashCode compare and hash all four fields, the hash being cached in the inherited hashCode
 * field. Set every field before the first hashCode call, because later changes do not clear the
 * cache.
 */
package com.alipay.livetradeprod.core.model.rpc.pb;

import com.squareup.wire.Message;

public final class C2CNotifyReqPB extends Message {

    public static final String DEFAULT_FROMUID = "";
    public static final String DEFAULT_REQINFO = "";
    public static final String DEFAULT_REQSCENE = "";
    public static final String DEFAULT_TOUID = "";

    /**
     * Tags run 1 to 4 and match the cases in fillTagValue; keep both in step when adding a field.
     */
    public static final int TAG_FROMUID = 1;
    public static final int TAG_REQINFO = 4;
    public static final int TAG_REQSCENE = 3;
    public static final int TAG_TOUID = 2;
    public String fromUid;
    public String reqInfo;
    public String reqScene;
    public String toUid;

    public C2CNotifyReqPB() {
    }

    /**
     * Shallow copy: the new message shares the same String references, and a null argument leaves
     * every field null. The cache starts unset, so the copy hashes anew.
     */
    public C2CNotifyReqPB(C2CNotifyReqPB other) {
        super();
        if (other != null) {
            this.fromUid = other.fromUid;
            this.toUid = other.toUid;
            this.reqScene = other.reqScene;
            this.reqInfo = other.reqInfo;
        }
    }

    public final boolean equals(Object obj) {
        boolean bool = true;
        if (obj == this) {
            return bool;
        }
        if (!(obj instanceof C2CNotifyReqPB)) {
            return false;
        }
        C2CNotifyReqPB that = (C2CNotifyReqPB) obj;
        // Uses the inherited two-argument equals helper for each field, so two nulls count as
        // equal.
        if ((!equals(this.fromUid, that.fromUid)) || (!equals(this.toUid, that.toUid))
                || (!equals(this.reqScene, that.reqScene))
                || (!equals(this.reqInfo, that.reqInfo))) {
            bool = false;
        }

        return bool;
    }

    /**
     * An unknown tag is ignored and still returns this; a value of the wrong type throws
     * ClassCastException.
     */
    public final C2CNotifyReqPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.fromUid = ((String) value);
                break;
            case 2:
                this.toUid = ((String) value);
                break;
            case 3:
                this.reqScene = ((String) value);
                break;
            case 4:
                this.reqInfo = ((String) value);
        }

        return this;
    }

    public final int hashCode() {
        int result = this.hashCode;
        // Zero means not yet computed, so a message whose hash really is 0, such as one with all
        // fields null, is recomputed on every call. Example: fromUid "a" (hash 97), others null
        // gives 97, 3589, 132793, then 4913341.
        if (result == 0) {
            result = this.fromUid != null ? this.fromUid.hashCode() : 0;
            result = result * 37 + (this.toUid != null ? this.toUid.hashCode() : 0);
            result = result * 37 + (this.reqScene != null ? this.reqScene.hashCode() : 0);
            result = result * 37 + (this.reqInfo != null ? this.reqInfo.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }
}
