/*
 * Holds a seven-field message set by tag through fillTagValue: an action enum, user and
 * cache-session ids, a ShakeResult, a server sequence number, a boolean and a list. The copy
 * constructor and fillTagValue treat the list differently from the rest: it passes through copyOf
 * or immutableCopyOf, while every other field is assigned by reference. equals compares all seven
 * fields; hashCode folds them with multiplier 37 and caches the total in the inherited hashCode
 * field.
 */
package com.alipay.mobilegw.amnet.core.linkserver.netmodel;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class STMessage extends Message {
    public static final Actions DEFAULT_ACTION = Actions.BACKGROUND;
    public static final String DEFAULT_CACHE_SESSION_ID = "";
    /**
     * The only list field; its default is the shared empty list returned by Collections.emptyList.
     */
    public static final List DEFAULT_CHANNEL_EXT_BYTES = Collections.emptyList();
    public static final ShakeResult DEFAULT_RESULT = ShakeResult.CORRECT;
    public static final Boolean DEFAULT_SEQREMAKE = Boolean.valueOf(false);
    public static final Long DEFAULT_SERVER_SEQ = Long.valueOf(0);
    public static final String DEFAULT_USER_ID = "";
    public static final int TAG_ACTION = 1;
    public static final int TAG_CACHE_SESSION_ID = 3;
    public static final int TAG_CHANNEL_EXT_BYTES = 7;
    public static final int TAG_RESULT = 4;
    public static final int TAG_SEQREMAKE = 6;
    public static final int TAG_SERVER_SEQ = 5;
    public static final int TAG_USER_ID = 2;
    public Actions action;
    public String cache_session_id;
    public List channel_ext_bytes;
    public ShakeResult result;
    public Boolean seqRemake;
    public Long server_seq;
    public String user_id;

    /**
     * A null original leaves every field null.
     */
    public STMessage(STMessage original) {
        super();
        if (original != null) {
            this.action = original.action;
            this.user_id = original.user_id;
            this.cache_session_id = original.cache_session_id;
            this.result = original.result;
            this.server_seq = original.server_seq;
            this.seqRemake = original.seqRemake;
            this.channel_ext_bytes = copyOf(original.channel_ext_bytes);
        }
    }

    public STMessage() {
    }

    /**
     * Tags outside 1 to 7 match no case, leave the message unchanged, and the same instance is
     * returned for chaining.
     */
    public final STMessage fillTagValue(int tag, Object tagValue) {
        switch (tag) {
            case 1:
                this.action = (Actions) tagValue;
                break;
            case 2:
                this.user_id = (String) tagValue;
                break;
            case 3:
                this.cache_session_id = (String) tagValue;
                break;
            case 4:
                this.result = (ShakeResult) tagValue;
                break;
            case 5:
                this.server_seq = (Long) tagValue;
                break;
            case 6:
                this.seqRemake = (Boolean) tagValue;
                break;
            case 7:
                // The cast is to a raw List, so element types are not checked here; a value that
                // is not a List throws ClassCastException.
                this.channel_ext_bytes = immutableCopyOf((List) tagValue);
                break;
        }
        return this;
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof STMessage)) {
            return false;
        }
        STMessage other = (STMessage) o;
        return equals(this.action, other.action) && equals(this.user_id, other.user_id) && equals(this.cache_session_id, other.cache_session_id) && equals(this.result, other.result) && equals(this.server_seq, other.server_seq) && equals(this.seqRemake, other.seqRemake) && equals(this.channel_ext_bytes, other.channel_ext_bytes);
    }

    /**
     * Unlike the other fields, a null list contributes 1 rather than 0, so an all-null message
     * hashes to 1 and is cached instead of recomputed. Example: server_seq = 3L with the rest null
     * gives (3 * 37 + 0) * 37 + 1 = 4108.
     */
    public final int hashCode() {
        int seqRemakeHash = 0;
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            int fieldHash;
            int nextFieldHash;
            if (this.action != null) {
                fieldHash = this.action.hashCode();
            } else {
                fieldHash = 0;
            }
            hashCode = fieldHash * 37;
            if (this.user_id != null) {
                nextFieldHash = this.user_id.hashCode();
            } else {
                nextFieldHash = 0;
            }
            hashCode = (hashCode + nextFieldHash) * 37;
            if (this.cache_session_id != null) {
                nextFieldHash = this.cache_session_id.hashCode();
            } else {
                nextFieldHash = 0;
            }
            hashCode = (hashCode + nextFieldHash) * 37;
            if (this.result != null) {
                nextFieldHash = this.result.hashCode();
            } else {
                nextFieldHash = 0;
            }
            hashCode = (hashCode + nextFieldHash) * 37;
            if (this.server_seq != null) {
                nextFieldHash = this.server_seq.hashCode();
            } else {
                nextFieldHash = 0;
            }
            hashCode = (hashCode + nextFieldHash) * 37;
            // Boolean.hashCode yields 1231 for true and 1237 for false, so false and null hash
            // differently.
            if (this.seqRemake != null) {
                seqRemakeHash = this.seqRemake.hashCode();
            }
            // partialHash holds every field before the list; the list hash is added without a
            // further multiply.
            int partialHash = (hashCode + seqRemakeHash) * 37;
            if (this.channel_ext_bytes != null) {
                fieldHash = this.channel_ext_bytes.hashCode();
            } else {
                fieldHash = 1;
            }
            hashCode = fieldHash + partialHash;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
