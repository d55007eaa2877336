/*
 * A four-field Wire protobuf message holding strings for a verb, an object, an object URL and a
 * business type. Fields are set directly or by tag 1 to 4 through fillTagValue. equals and
 * hashCode read the same fields in tag order, and hashCode caches its result in the field
 * inherited from Message.
 */
package com.alipay.mcomment.rpc.model;

import com.squareup.wire.Message;

public final class Phrase extends Message {
    /**
     * Protobuf defaults for unset fields. The fields themselves start null and are never assigned
     * these values here.
     */
    public static final String DEFAULT_BIZTYPE = "";
    public static final String DEFAULT_OBJ = "";
    public static final String DEFAULT_OBJURL = "";
    public static final String DEFAULT_VERB = "";
    public static final int TAG_BIZTYPE = 4;
    public static final int TAG_OBJ = 2;
    public static final int TAG_OBJURL = 3;
    public static final int TAG_VERB = 1;
    public String bizType;
    public String obj;
    public String objUrl;
    public String verb;

    public Phrase() {
    }

    /**
     * Copies the four String references. A null source yields an all-null Phrase.
     */
    public Phrase(Phrase message) {
        super();
        if (message != null) {
            this.verb = message.verb;
            this.obj = message.obj;
            this.objUrl = message.objUrl;
            this.bizType = message.bizType;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Phrase)) {
            return false;
        }
        Phrase phrase = (Phrase) obj;
        // The object test first rejects null and non-Phrase values. It then compares verb, obj,
        // objUrl and bizType in tag order and stops at the first difference.
        if (!equals(this.verb, phrase.verb) || !equals(this.obj, phrase.obj) || !equals(this.objUrl, phrase.objUrl) || !equals(this.bizType, phrase.bizType)) {
            result = false;
        }
        return result;
    }

    /**
     * Sets the field for tag 1 to 4 and returns this. Any other tag changes nothing, and a
     * non-String value throws ClassCastException.
     */
    public final Phrase fillTagValue(int tag, Object obj) {
        if (tag == 1) {
            this.verb = (String) obj;
        } else if (tag == 2) {
            this.obj = (String) obj;
        } else if (tag == 3) {
            this.objUrl = (String) obj;
        } else if (tag == 4) {
            this.bizType = (String) obj;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int fieldHash;
        int nextFieldHash;
        // A cached 0 means "not computed", so a Phrase with all fields null is rehashed on every
        // call.
        int result = this.hashCode;
        if (result == 0) {
            int lastFieldHash = 0;
            if (this.verb != null) {
                fieldHash = this.verb.hashCode();
            } else {
                fieldHash = 0;
            }
            // Example: with only verb = "a" (hash 97), this gives 3589, then 132793 after obj,
            // then 4913341 after objUrl. bizType adds 0, so the result is 4913341.
            int afterVerb = fieldHash * 37;
            if (this.obj != null) {
                nextFieldHash = this.obj.hashCode();
            } else {
                nextFieldHash = 0;
            }
            int afterObj = (afterVerb + nextFieldHash) * 37;
            if (this.objUrl != null) {
                fieldHash = this.objUrl.hashCode();
            } else {
                fieldHash = 0;
            }
            int afterObjUrl = (afterObj + fieldHash) * 37;
            if (this.bizType != null) {
                lastFieldHash = this.bizType.hashCode();
            }
            result = afterObjUrl + lastFieldHash;
            this.hashCode = result;
        }
        return result;
    }
}
