/*
 * Holds a query of two strings, two integers and a list as a Wire message whose public fields stay
 * null until they are assigned directly, copied from another instance or set one at a time through
 * fillTagValue by tag number. equals and hashCode both cover all five fields, so two instances
 * with the same values compare equal and hash alike. The hash is computed once and stored in the
 * inherited hashCode field. Fields should therefore be settled before the first hashCode call,
 * because later assignments do not refresh the stored value.
 */
package com.alipay.mobilecommunity.common.service.rpc.req;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class QueryCommunityBoxReq extends Message {

    public static final String DEFAULT_USERID = "";
    public static final String DEFAULT_PLACEID = "";
    public static final Integer DEFAULT_STARTIDX = 0;
    public static final Integer DEFAULT_EXPECTEDSIZE = 0;
    /**
     * Neither constructor applies the DEFAULT_ values, so a new instance keeps every field null.
     */
    public static final List DEFAULT_EXTINFO = Collections.emptyList();

    public Integer expectedSize;

    public String userId;

    public Integer startIdx;

    public String placeId;

    public List extInfo;

    /**
     * Each tag is a case label in fillTagValue, so the five values must stay distinct or the
     * switch no longer compiles.
     */
    public static final int TAG_EXPECTEDSIZE = 4;
    public static final int TAG_USERID = 1;
    public static final int TAG_STARTIDX = 3;
    public static final int TAG_PLACEID = 2;
    public static final int TAG_EXTINFO = 5;

    public QueryCommunityBoxReq() {
    }

    /**
     * A null argument yields an instance with all fields null. Otherwise the list goes through
     * copyOf, while the other four references are assigned as they are.
     */
    public QueryCommunityBoxReq(QueryCommunityBoxReq query) {
        super();
        if (query != null) {
            this.userId = query.userId;
            this.placeId = query.placeId;
            this.startIdx = query.startIdx;
            this.expectedSize = query.expectedSize;
            this.extInfo = copyOf(query.extInfo);
        }
    }

    /**
     * Any tag other than the five constants is ignored and the instance is returned unchanged. A
     * value of the wrong type for its tag throws ClassCastException at the cast.
     */
    public final QueryCommunityBoxReq fillTagValue(int tag, Object object) {
        switch (tag) {
            case TAG_EXPECTEDSIZE:
                this.expectedSize = (Integer) object;
                break;
            case TAG_USERID:
                this.userId = (String) object;
                break;
            case TAG_STARTIDX:
                this.startIdx = (Integer) object;
                break;
            case TAG_PLACEID:
                this.placeId = (String) object;
                break;
            case TAG_EXTINFO:
                this.extInfo = immutableCopyOf((List) object);
                break;
        }
        return this;
    }

    @Override
    public final boolean equals(Object object) {
        boolean result;
        if (object == this) {
            result = true;
        } else if (!(object instanceof QueryCommunityBoxReq)) {
            result = false;
        } else {
            QueryCommunityBoxReq queryCommunityBoxReq = (QueryCommunityBoxReq) object;
            if (equals(this.userId, queryCommunityBoxReq.userId) && equals(this.placeId, queryCommunityBoxReq.placeId)
                    && equals(this.startIdx, queryCommunityBoxReq.startIdx)
                    && equals(this.expectedSize, queryCommunityBoxReq.expectedSize)
                    && equals(this.extInfo, queryCommunityBoxReq.extInfo)) {
                result = true;
            } else {
                result = false;
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        int placeIdHash;
        int startIdxHash;
        int expectedSizeHash;
        // Zero marks a hash that has not been computed yet, so a hash that itself works out to
        // zero is recomputed on each call.
        int result = this.hashCode;
        if (result == 0) {
            int term = (this.userId != null ? this.userId.hashCode() : 0) * 37;
            if (this.placeId != null) {
                placeIdHash = this.placeId.hashCode();
            } else {
                placeIdHash = 0;
            }
            // Each step multiplies the running total by 37 before the next field is added, and int
            // overflow wraps around.
            int afterPlaceId = (placeIdHash + term) * 37;
            if (this.startIdx != null) {
                startIdxHash = this.startIdx.hashCode();
            } else {
                startIdxHash = 0;
            }
            int afterStartIdx = (startIdxHash + afterPlaceId) * 37;
            if (this.expectedSize != null) {
                expectedSizeHash = this.expectedSize.hashCode();
            } else {
                expectedSizeHash = 0;
            }
            result = (expectedSizeHash + afterStartIdx) * 37;
            if (this.extInfo != null) {
                term = this.extInfo.hashCode();
            } else {
                // A null list adds 1 rather than 0, so an instance with every field null hashes to
                // 0 through expectedSize and then to 1. Because that result is non-zero, it stays
                // cached.
                term = 1;
            }
            result += term;
            this.hashCode = result;
        }
        return result;
    }
}
