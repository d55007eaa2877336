/*
 * Wire message with seven optional fields: a SupportedCA enum under tag 1, a uint32 under tag 2,
 * four strings under tags 3 to 6 and a byte string under tag 7. Instances are filled by the copy
 * constructor or one tag at a time via fillTagValue. equals compares all seven fields, and
 * hashCode combines them in tag order, caching the total in the inherited hashCode field. The
 * DEFAULT_ constants are not applied to the fields, which stay null until set.
 */
package com.alipay.mobilegw.amnet.core.linkserver.netmodel;

import com.alipay.android.hackbyte.ClassVerifier;
import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class RetrieveCompressDictionary extends Message {
    /**
     * The defaults are empty strings, an empty ByteString, zero and SupportedCA.ZSTD. None of them
     * is copied into new instances, whose fields start null.
     */
    public static final String DEFAULT_DICTIONARY_ID = "";
    public static final Integer DEFAULT_DIRECT = Integer.valueOf(0);
    public static final String DEFAULT_EXPIRE_TIME = "";
    public static final ByteString DEFAULT_GZIPED_DICTIONARY = ByteString.EMPTY;
    public static final String DEFAULT_SERVER_RESPONSE_TIME = "";
    public static final String DEFAULT_SHA256_DIGEST = "";
    public static final SupportedCA DEFAULT_ZIP_TYPE = SupportedCA.ZSTD;
    /**
     * The ProtoField annotations repeat these numbers as literals, so the two must change
     * together, or fillTagValue will fill the wrong field.
     */
    public static final int TAG_DICTIONARY_ID = 3;
    public static final int TAG_DIRECT = 2;
    public static final int TAG_EXPIRE_TIME = 6;
    public static final int TAG_GZIPED_DICTIONARY = 7;
    public static final int TAG_SERVER_RESPONSE_TIME = 5;
    public static final int TAG_SHA256_DIGEST = 4;
    public static final int TAG_ZIP_TYPE = 1;
    /**
     * Fields are declared in name order, but the constructor, fillTagValue, equals and hashCode
     * all walk them in tag order 1 to 7. The hash depends on that order.
     */
    @ProtoField(tag = 3, type = Datatype.STRING)
    public String dictionary_id;
    @ProtoField(tag = 2, type = Datatype.UINT32)
    public Integer direct;
    @ProtoField(tag = 6, type = Datatype.STRING)
    public String expire_time;
    @ProtoField(tag = 7, type = Datatype.BYTES)
    public ByteString gziped_dictionary;
    @ProtoField(tag = 5, type = Datatype.STRING)
    public String server_response_time;
    @ProtoField(tag = 4, type = Datatype.STRING)
    public String sha256_digest;
    @ProtoField(tag = 1, type = Datatype.ENUM)
    public SupportedCA zip_type;

    public RetrieveCompressDictionary() {
    }

    /**
     * Copies all seven references from the given instance. A null argument leaves every field
     * null.
     */
    public RetrieveCompressDictionary(RetrieveCompressDictionary builder) {
        super();
        if (builder != null) {
            this.zip_type = builder.zip_type;
            this.direct = builder.direct;
            this.dictionary_id = builder.dictionary_id;
            this.sha256_digest = builder.sha256_digest;
            this.server_response_time = builder.server_response_time;
            this.expire_time = builder.expire_time;
            this.gziped_dictionary = builder.gziped_dictionary;
        }
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Stores value in the field for tag and returns this. Tags outside 1 to 7 are ignored. The
     * cast must match the field's type, so an Integer passed for tag 3 throws ClassCastException.
     * Example: fillTagValue(7, ByteString.EMPTY) sets gziped_dictionary to an empty byte string,
     * which does not equal a null field.
     */
    public final RetrieveCompressDictionary fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_ZIP_TYPE:
                this.zip_type = (SupportedCA) value;
                break;
            case TAG_DIRECT:
                this.direct = (Integer) value;
                break;
            case TAG_DICTIONARY_ID:
                this.dictionary_id = (String) value;
                break;
            case TAG_SHA256_DIGEST:
                this.sha256_digest = (String) value;
                break;
            case TAG_SERVER_RESPONSE_TIME:
                this.server_response_time = (String) value;
                break;
            case TAG_EXPIRE_TIME:
                this.expire_time = (String) value;
                break;
            case TAG_GZIPED_DICTIONARY:
                this.gziped_dictionary = (ByteString) value;
                break;
        }
        return this;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof RetrieveCompressDictionary)) {
            return false;
        }
        RetrieveCompressDictionary o = (RetrieveCompressDictionary) other;
        if (equals(this.zip_type, o.zip_type) && equals(this.direct, o.direct) && equals(this.dictionary_id, o.dictionary_id) && equals(this.sha256_digest, o.sha256_digest) && equals(this.server_response_time, o.server_response_time) && equals(this.expire_time, o.expire_time) && equals(this.gziped_dictionary, o.gziped_dictionary)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 0 means not yet computed, so a message with every field null sums to 0 and is hashed
        // again on every call.
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            int result;
            int i = 0;
            if (this.zip_type != null) {
                result = this.zip_type.hashCode();
            } else {
                result = 0;
            }
            // Each later field is added and the total multiplied by 37, so earlier fields carry
            // the larger weight. Example: with only direct = 1 set, the total is 1 * 37^5 =
            // 69343957.
            int i2 = result * 37;
            if (this.direct != null) {
                result = this.direct.hashCode();
            } else {
                result = 0;
            }
            i2 = (i2 + result) * 37;
            if (this.dictionary_id != null) {
                result = this.dictionary_id.hashCode();
            } else {
                result = 0;
            }
            i2 = (i2 + result) * 37;
            if (this.sha256_digest != null) {
                result = this.sha256_digest.hashCode();
            } else {
                result = 0;
            }
            i2 = (i2 + result) * 37;
            if (this.server_response_time != null) {
                result = this.server_response_time.hashCode();
            } else {
                result = 0;
            }
            i2 = (i2 + result) * 37;
            if (this.expire_time != null) {
                result = this.expire_time.hashCode();
            } else {
                result = 0;
            }
            i2 = (i2 + result) * 37;
            if (this.gziped_dictionary != null) {
                // The tag 7 field is added last with no multiplier, and ByteString hashes its
                // contents.
                i = this.gziped_dictionary.hashCode();
            }
            hashCode = i2 + i;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
