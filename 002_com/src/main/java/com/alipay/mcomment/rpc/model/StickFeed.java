/*
 * Holds a four-field mutable Wire message: a feedId String, an Integer type, and digest and schema
 * Strings. fillTagValue sets fields by tag number, equals compares all four, and hashCode caches a
 * base-37 fold of their hashes in the inherited hashCode field.
 */
package com.alipay.mcomment.rpc.model;

import com.squareup.wire.Message;

public final class StickFeed extends Message {

    public static final String DEFAULT_DIGEST = "";

    public static final String DEFAULT_FEEDID = "";

    public static final String DEFAULT_SCHEMA = "";

    public static final Integer DEFAULT_TYPE = 0;

    public static final int TAG_DIGEST = 3;

    public static final int TAG_FEEDID = 1;

    public static final int TAG_SCHEMA = 4;

    public static final int TAG_TYPE = 2;

    public String digest;

    public String feedId;

    public String schema;

    public Integer type;

    public StickFeed() {

    }

    /**
     * Copies the four immutable field references; a null argument leaves every field null.
     */
    public StickFeed(StickFeed message) {
        super();
        if (message != null) {
            this.feedId = message.feedId;
            this.type = message.type;
            this.digest = message.digest;
            this.schema = message.schema;
        }
    }

    /**
     * Equal only when all four fields match under the inherited helper; the same reference is
     * equal at once.
     */
    @Override
    public final boolean equals(Object other) {
        if (other != this) {
            boolean sameType = other instanceof StickFeed;
            boolean result = false;
            if (sameType) {
                com.alipay.mcomment.rpc.model.StickFeed stickFeed = (com.alipay.mcomment.rpc.model.StickFeed) other;
                if (equals(this.feedId, stickFeed.feedId) && equals(this.type, stickFeed.type)
                        && equals(this.digest, stickFeed.digest) && equals(this.schema, stickFeed.schema)) {
                    result = true;
                }
                return result;
            }
            return false;
        }
        return true;
    }

    /**
     * Only tag 2 takes an Integer; any other known tag needs a String, or the cast throws
     * ClassCastException. Unknown tags change nothing, and this is returned for chaining.
     */
    public final StickFeed fillTagValue(int tag, Object value) {
        switch (tag) {
        case TAG_FEEDID:
            this.feedId = (String) value;
        	break;
        case TAG_TYPE:
            this.type = (Integer) value;
        	break;
        case TAG_DIGEST:
            this.digest = (String) value;
        	break;
        case TAG_SCHEMA:
            this.schema = (String) value;
        	break;
        default:
        	break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        // A stored 0 means not yet computed. An all-null StickFeed hashes to 0, so it is
        // recomputed on each call.
        if (result == 0) {
            int lastHash = 0;
            Object value = this.feedId;
            if (value != null) {
                result = this.feedId.hashCode();
            } else {
                result = 0;
            }
            result *= 37;
            value = this.type;
            int type = value != null ? value.hashCode() : 0;
            value = this.digest;
            int digest = value != null ? value.hashCode() : 0;
            value = this.schema;
            if (value != null) {
                lastHash = value.hashCode();
            }
            // Example: with only type = 1 set, the result is 0 * 37 = 0, then (0 + 1) * 37 + 0 =
            // 37, then 37 * 37 + 0 = 1369.
            result = ((result + type) * 37 + digest) * 37 + lastHash;
            this.hashCode = result;
        }
        return result;
    }

}
