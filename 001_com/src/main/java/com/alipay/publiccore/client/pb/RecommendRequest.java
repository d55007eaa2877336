/*
 * Carries a recommendation request as a Wire protobuf message with two optional strings, sourceId
 * under tag 1 and extArgs under tag 2. Both stay null until they are set by the copying
 * constructor or by fillTagValue. equals compares both fields, and hashCode combines them and
 * caches the result in the field inherited from Message.
 */
package com.alipay.publiccore.client.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RecommendRequest extends Message {

	public static final String DEFAULT_SOURCEID = "";

    public static final String DEFAULT_EXTARGS = "";

    public static final int TAG_SOURCEID = 1;

    public static final int TAG_EXTARGS = 2;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String sourceId;

    /**
     * 扩展参数
     */
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String extArgs;

    public RecommendRequest() {
    }

    /**
     * A null argument returns early and leaves both fields null.
     */
    public RecommendRequest(RecommendRequest builder) {
        super();
        if (builder == null) {
            return;
        }
        this.sourceId = builder.sourceId;
        this.extArgs = builder.extArgs;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof RecommendRequest)) {
            return false;
        }
        RecommendRequest another = (RecommendRequest) other;
        return equals(sourceId, another.sourceId) && equals(extArgs, another.extArgs);
    }

    /**
     * An unknown tag falls through the switch unchanged and still returns this; a non-String value
     * for tag 1 or 2 throws ClassCastException.
     */
    public final RecommendRequest fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_SOURCEID:
                this.sourceId = (String) value;
                break;
            case TAG_EXTARGS:
                this.extArgs = (String) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int hash = hashCode;
        if (hash == 0) {
            // Example: sourceId "a" (97) and extArgs null give 97 * 37 + 0 = 3589. Both null give
            // 0, which reads as not yet computed, so that hash is recomputed on every call.
            hash = sourceId != null ? sourceId.hashCode() : 0;
            hash = hash * 37 + (extArgs != null ? extArgs.hashCode() : 0);
            hashCode = hash;
        }
        return hash;
    }

}
