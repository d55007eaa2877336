/*
 * Holds one record of seven optional fields, each bound to a wire tag from 1 to 7: a compression
 * type, an integer flag, a dictionary id, a SHA-256 digest string, two time strings and a byte
 * payload. Callers set fields one tag at a time through fillTagValue, or clone another record with
 * the copy constructor. equals compares all seven fields, and hashCode folds them in tag order and
 * caches the total in the inherited hashCode field.
 */
package com.alipay.mobilegw.amnet.core.linkserver.netmodel;

import com.squareup.wire.Message;

import okio.ByteString;

public final class RetrieveCompressDictionary extends Message {
    public static final String DEFAULT_DICTIONARY_ID = "";
    public static final Integer DEFAULT_DIRECT = 0;
    public static final String DEFAULT_EXPIRE_TIME = "";
    /**
     * Assigned in the static block below rather than at declaration; it holds the zero-length
     * ByteString, not null.
     */
    public static final ByteString DEFAULT_GZIPED_DICTIONARY;
    public static final String DEFAULT_SERVER_RESPONSE_TIME = "";
    public static final String DEFAULT_SHA256_DIGEST = "";
    public static final SupportedCA DEFAULT_ZIP_TYPE = SupportedCA.ZSTD;
    /**
     * fillTagValue switches on literal numbers, not these constants, so renumbering a tag here
     * without editing the switch would send values to the wrong field.
     */
    public static final int TAG_DICTIONARY_ID = 3;
    public static final int TAG_DIRECT = 2;
    public static final int TAG_EXPIRE_TIME = 6;
    public static final int TAG_GZIPED_DICTIONARY = 7;
    public static final int TAG_SERVER_RESPONSE_TIME = 5;
    public static final int TAG_SHA256_DIGEST = 4;
    public static final int TAG_ZIP_TYPE = 1;
    public String dictionary_id;
    public Integer direct;
    public String expire_time;
    public ByteString gziped_dictionary;
    public String server_response_time;
    public String sha256_digest;
    public SupportedCA zip_type;

    /**
     * Copies field references only, so the strings and the ByteString are shared with original; a
     * null original yields a record with every field null.
     */
    public RetrieveCompressDictionary(RetrieveCompressDictionary original) {
        super();
        if (original != null) {
            this.zip_type = original.zip_type;
            this.direct = original.direct;
            this.dictionary_id = original.dictionary_id;
            this.sha256_digest = original.sha256_digest;
            this.server_response_time = original.server_response_time;
            this.expire_time = original.expire_time;
            this.gziped_dictionary = original.gziped_dictionary;
        }
    }

    public RetrieveCompressDictionary() {
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RetrieveCompressDictionary)) {
            return false;
        }
        RetrieveCompressDictionary other = (RetrieveCompressDictionary) o;
        // All seven fields must match, and evaluation stops at the first mismatch.
        return equals(this.zip_type, other.zip_type) && equals(this.direct, other.direct) && equals(this.dictionary_id, other.dictionary_id) && equals(this.sha256_digest, other.sha256_digest) && equals(this.server_response_time, other.server_response_time) && equals(this.expire_time, other.expire_time) && equals(this.gziped_dictionary, other.gziped_dictionary);
    }

    /**
     * A cached value of 0 means not yet computed, so a record whose real hash is 0, such as one
     * with every field null, recomputes on each call. Example: only direct = 2 set gives 2 * 37^5
     * = 138687914, because five multiplies by 37 follow the direct step.
     */
    public final int hashCode() {
        int lastHash = 0;
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            int fieldHash;
            int nextFieldHash;
            if (this.zip_type != null) {
                fieldHash = this.zip_type.hashCode();
            } else {
                fieldHash = 0;
            }
            hashCode = fieldHash * 37;
            if (this.direct != null) {
                nextFieldHash = this.direct.hashCode();
            } else {
                nextFieldHash = 0;
            }
            hashCode = (hashCode + nextFieldHash) * 37;
            if (this.dictionary_id != null) {
                nextFieldHash = this.dictionary_id.hashCode();
            } else {
                nextFieldHash = 0;
            }
            hashCode = (hashCode + nextFieldHash) * 37;
            if (this.sha256_digest != null) {
                nextFieldHash = this.sha256_digest.hashCode();
            } else {
                nextFieldHash = 0;
            }
            hashCode = (hashCode + nextFieldHash) * 37;
            if (this.server_response_time != null) {
                nextFieldHash = this.server_response_time.hashCode();
            } else {
                nextFieldHash = 0;
            }
            hashCode = (hashCode + nextFieldHash) * 37;
            if (this.expire_time != null) {
                nextFieldHash = this.expire_time.hashCode();
            } else {
                nextFieldHash = 0;
            }
            hashCode = (hashCode + nextFieldHash) * 37;
            if (this.gziped_dictionary != null) {
                lastHash = this.gziped_dictionary.hashCode();
            }
            hashCode += lastHash;
            // fillTagValue leaves this cache untouched, so fields set after the first hashCode
            // call do not change the value returned.
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    static {
        DEFAULT_GZIPED_DICTIONARY = ByteString.EMPTY;
    }

    /**
     * Sets the field for tag and returns this so calls can be chained. A tag outside 1 to 7 is
     * ignored, a value of the wrong type throws ClassCastException, and null clears the field.
     */
    public final RetrieveCompressDictionary fillTagValue(int tag, Object tagValue) {
        switch (tag) {
            case 1:
                this.zip_type = (SupportedCA) tagValue;
                break;
            case 2:
                this.direct = (Integer) tagValue;
                break;
            case 3:
                this.dictionary_id = (String) tagValue;
                break;
            case 4:
                this.sha256_digest = (String) tagValue;
                break;
            case 5:
                this.server_response_time = (String) tagValue;
                break;
            case 6:
                this.expire_time = (String) tagValue;
                break;
            case 7:
                this.gziped_dictionary = (ByteString) tagValue;
                break;
        }
        return this;
    }
}
