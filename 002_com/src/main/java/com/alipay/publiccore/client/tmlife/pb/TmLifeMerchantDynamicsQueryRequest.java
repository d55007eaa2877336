/*
 * Wire protobuf request message with three optional string fields: publicId under tag 1, lastIndex
 * under tag 2 and source under tag 3. Instances are filled field by field through fillTagValue or
 * cloned with the copy constructor. equals compares the fields in tag order and stops at the first
 * mismatch. hashCode folds the same fields in the same order and caches the result in the
 * inherited hashCode field. Fields start as null rather than the empty-string DEFAULT_ values.
 */
package com.alipay.publiccore.client.tmlife.pb;

import com.squareup.wire.Message;

public final class TmLifeMerchantDynamicsQueryRequest extends Message {

    public static final String DEFAULT_LASTINDEX = "";
    public static final String DEFAULT_PUBLICID = "";
    public static final String DEFAULT_SOURCE = "";
    public static final int TAG_LASTINDEX = 2;
    public static final int TAG_PUBLICID = 1;
    public static final int TAG_SOURCE = 3;

    public String lastIndex;

    public String publicId;

    public String source;

    public TmLifeMerchantDynamicsQueryRequest() {
    }

    /**
     * A null source leaves every field null; the string references are shared, which is fine
     * because strings are immutable.
     */
    public TmLifeMerchantDynamicsQueryRequest(TmLifeMerchantDynamicsQueryRequest tmLifeMerchantDynamicsQueryRequest) {
        super();
        if (tmLifeMerchantDynamicsQueryRequest != null) {
            this.publicId = tmLifeMerchantDynamicsQueryRequest.publicId;
            this.lastIndex = tmLifeMerchantDynamicsQueryRequest.lastIndex;
            this.source = tmLifeMerchantDynamicsQueryRequest.source;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TmLifeMerchantDynamicsQueryRequest)) {
            return false;
        }
        TmLifeMerchantDynamicsQueryRequest tmLifeMerchantDynamicsQueryRequest = (TmLifeMerchantDynamicsQueryRequest) obj;
        return equals(this.publicId, tmLifeMerchantDynamicsQueryRequest.publicId) && equals(this.lastIndex, tmLifeMerchantDynamicsQueryRequest.lastIndex) && equals(this.source, tmLifeMerchantDynamicsQueryRequest.source);
    }

    /**
     * Tags other than 1 to 3 are ignored, and a non-String value throws ClassCastException;
     * returns this for chaining.
     */
    public final TmLifeMerchantDynamicsQueryRequest fillTagValue(int tag, Object obj) {
        switch (tag) {
            case 1:
                this.publicId = (String) obj;
                break;
            case 2:
                this.lastIndex = (String) obj;
                break;
            case 3:
                this.source = (String) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int lastHash = 0;
        int result = this.hashCode;
        if (result == 0) {
            int middleHash;
            // The hash is (publicId*37 + lastIndex)*37 + source, with null fields counted as 0 and
            // int overflow wrapping silently. With all three null it is 0, the same as the "not
            // computed" marker, so it is recomputed on every call.
            int hashCode = (this.publicId != null ? this.publicId.hashCode() : 0) * 37;
            if (this.lastIndex != null) {
                middleHash = this.lastIndex.hashCode();
            } else {
                middleHash = 0;
            }
            int combined = (hashCode + middleHash) * 37;
            if (this.source != null) {
                lastHash = this.source.hashCode();
            }
            result = combined + lastHash;
            this.hashCode = result;
        }
        return result;
    }
}
