/*
 * Wire protobuf request message combining a nested TmLifeLocationInfo under tag 1 with two
 * optional strings, lastIndex under tag 2 and source under tag 3. Decoded values arrive through
 * fillTagValue by tag number, and the copy constructor clones an existing request. equals compares
 * the fields in tag order. hashCode folds the nested message's own hash with the two string hashes
 * and caches the result in the inherited hashCode field.
 */
package com.alipay.publiccore.client.tmlife.pb;

import com.squareup.wire.Message;

public final class TmLifeUserDynamicsQueryRequest extends Message {

    public static final String DEFAULT_LASTINDEX = "";
    public static final String DEFAULT_SOURCE = "";
    public static final int TAG_LASTINDEX = 2;
    public static final int TAG_LOCATIONINFO = 1;
    public static final int TAG_SOURCE = 3;

    public String lastIndex;

    public TmLifeLocationInfo locationInfo;

    public String source;

    public TmLifeUserDynamicsQueryRequest() {
    }

    /**
     * A null source leaves every field null. The nested location is shared, not cloned, so later
     * writes to its public fields show through both requests.
     */
    public TmLifeUserDynamicsQueryRequest(TmLifeUserDynamicsQueryRequest tmLifeUserDynamicsQueryRequest) {
        super();
        if (tmLifeUserDynamicsQueryRequest != null) {
            this.locationInfo = tmLifeUserDynamicsQueryRequest.locationInfo;
            this.lastIndex = tmLifeUserDynamicsQueryRequest.lastIndex;
            this.source = tmLifeUserDynamicsQueryRequest.source;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TmLifeUserDynamicsQueryRequest)) {
            return false;
        }
        TmLifeUserDynamicsQueryRequest tmLifeUserDynamicsQueryRequest = (TmLifeUserDynamicsQueryRequest) obj;
        return equals(this.locationInfo, tmLifeUserDynamicsQueryRequest.locationInfo) && equals(this.lastIndex, tmLifeUserDynamicsQueryRequest.lastIndex) && equals(this.source, tmLifeUserDynamicsQueryRequest.source);
    }

    /**
     * Tag 1 needs a TmLifeLocationInfo and tags 2 and 3 need strings, otherwise ClassCastException
     * is thrown; other tags are ignored, and this is returned for chaining.
     */
    public final TmLifeUserDynamicsQueryRequest fillTagValue(int tag, Object obj) {
        switch (tag) {
            case 1:
                this.locationInfo = (TmLifeLocationInfo) obj;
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
            // The nested hash is itself cached inside the TmLifeLocationInfo instance, and this
            // outer cache is not refreshed if the nested fields change later.
            int hashCode = (this.locationInfo != null ? this.locationInfo.hashCode() : 0) * 37;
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
