/*
 * Holds one protobuf message of six optional fields (an Actions enum, two strings, a ShakeResult
 * enum, a 64-bit number and a boolean) under wire tags 1 to 6 through @ProtoField, on Wire's
 * Message base. Fields are public, mutable and null when absent. fillTagValue sets one field by
 * tag number, and the copy constructor shares the source's references. equals and hashCode cover
 * all six fields in tag order. hashCode caches its result in the inherited hashCode field, so
 * every field should be set before the first hashCode call.
 */
package com.alipay.mobilegw.amnet.core.linkserver.netmodel;

import com.alipay.android.hackbyte.ClassVerifier;
import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class STMessage extends Message {
    /**
     * Defaults for absent fields. This class never assigns them, so an unset field stays null
     * rather than taking these values.
     */
    public static final Actions DEFAULT_ACTION = Actions.BACKGROUND;
    public static final String DEFAULT_CACHE_SESSION_ID = "";
    public static final ShakeResult DEFAULT_RESULT = ShakeResult.CORRECT;
    public static final Boolean DEFAULT_SEQREMAKE = Boolean.FALSE;
    public static final Long DEFAULT_SERVER_SEQ = Long.valueOf(0);
    public static final String DEFAULT_USER_ID = "";
    public static final int TAG_ACTION = 1;
    public static final int TAG_CACHE_SESSION_ID = 3;
    public static final int TAG_RESULT = 4;
    public static final int TAG_SEQREMAKE = 6;
    public static final int TAG_SERVER_SEQ = 5;
    public static final int TAG_USER_ID = 2;
    @ProtoField(tag = 1, type = Datatype.ENUM)
    public Actions action;
    @ProtoField(tag = 3, type = Datatype.STRING)
    public String cache_session_id;
    @ProtoField(tag = 4, type = Datatype.ENUM)
    public ShakeResult result;
    @ProtoField(tag = 6, type = Datatype.BOOL)
    public Boolean seqRemake;
    @ProtoField(tag = 5, type = Datatype.INT64)
    public Long server_seq;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public String user_id;

    /**
     * Shallow copy: each field takes the source's reference, and a null source leaves every field
     * null.
     */
    public STMessage(STMessage st) {
        super();
        if (st != null) {
            this.action = st.action;
            this.user_id = st.user_id;
            this.cache_session_id = st.cache_session_id;
            this.result = st.result;
            this.server_seq = st.server_seq;
            this.seqRemake = st.seqRemake;
        }
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public STMessage() {
    }

    /**
     * Equal only to another STMessage whose six fields match pairwise, so two empty instances are
     * equal.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof STMessage)) {
            return false;
        }
        STMessage stMessage = (STMessage) obj;
        if (equals(this.action, stMessage.action) && equals(this.user_id, stMessage.user_id) && equals(this.cache_session_id, stMessage.cache_session_id) && equals(this.result, stMessage.result) && equals(this.server_seq, stMessage.server_seq) && equals(this.seqRemake, stMessage.seqRemake)) {
            return true;
        }
        return false;
    }

    /**
     * Assigns obj to the field for the given tag and returns this so calls can be chained. An
     * unknown tag changes nothing, a null obj clears the field, and an obj of the wrong class
     * throws ClassCastException.
     */
    public final STMessage fillTagValue(int tag, Object obj) {
        switch (tag) {
            case 1:
                this.action = (Actions) obj;
                break;
            case 2:
                this.user_id = (String) obj;
                break;
            case 3:
                this.cache_session_id = (String) obj;
                break;
            case 4:
                this.result = (ShakeResult) obj;
                break;
            case 5:
                this.server_seq = (Long) obj;
                break;
            case 6:
                this.seqRemake = (Boolean) obj;
                break;
        }
        return this;
    }

    /**
     * Folds the fields in tag order as h = h*37 + fieldHash, with null counting as 0, which gives
     * ((((action*37 + user)*37 + cache)*37 + result)*37 + seq)*37 + remake.
     */
    public final int hashCode() {
        boolean cached;
        int hashCode;
        int total = 0;
        int cachedHash = this.hashCode;
        if (cachedHash != 0) {
            cached = true;
        } else {
            cached = false;
        }
        // A computed result of 0 is stored but reads as not cached, so such an instance recomputes
        // on every call.
        if (!cached) {
            if (this.action != null) {
                hashCode = this.action.hashCode();
            } else {
                hashCode = 0;
            }
            int partial = hashCode * 37;
            if (this.user_id != null) {
                hashCode = this.user_id.hashCode();
            } else {
                hashCode = 0;
            }
            hashCode = (hashCode + partial) * 37;
            if (this.cache_session_id != null) {
                partial = this.cache_session_id.hashCode();
            } else {
                partial = 0;
            }
            partial = (hashCode + partial) * 37;
            // Enum constants use identity hashes, so the value can differ between runs whenever
            // action or result is set; only the cache within one process is stable.
            if (this.result != null) {
                hashCode = this.result.hashCode();
            } else {
                hashCode = 0;
            }
            hashCode = (partial + hashCode) * 37;
            if (this.server_seq != null) {
                partial = this.server_seq.hashCode();
            } else {
                partial = 0;
            }
            partial = (partial + hashCode) * 37;
            // Boolean hashes to 1231 for true and 1237 for false, so an instance with only
            // seqRemake=false set hashes to 1237, and one with only server_seq=5 set hashes to 5.
            if (this.seqRemake != null) {
                total = this.seqRemake.hashCode();
            }
            total += partial;
            this.hashCode = total;
            return total;
        } else {
            return cachedHash;
        }
    }
}
