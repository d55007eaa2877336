/*
 * Carries a Wire protobuf message of two String fields and a nested Feed under tags 1 to 3.
 * Decoding fills it one tag at a time through fillTagValue, and the copy constructor duplicates an
 * instance field by field. equals and hashCode read the same three fields in the same order, so
 * instances that compare equal also hash alike.
 */
package com.alipay.mcomment.rpc.resp;

import com.alipay.mcomment.rpc.model.Feed;
import com.squareup.wire.Message;

public final class RefineFeedResp extends Message {
    public static final String DEFAULT_MEMO = "";
    public static final String DEFAULT_RESULTSTATUS = "";
    public static final int TAG_MEMO = 2;
    public static final int TAG_MOCKFEED = 3;
    public static final int TAG_RESULTSTATUS = 1;
    public String memo;
    public Feed mockFeed;
    public String resultStatus;

    public RefineFeedResp() {
    }

    /**
     * A null source leaves every field null; mockFeed is assigned by reference, so both instances
     * point at one Feed.
     */
    public RefineFeedResp(RefineFeedResp message) {
        super();
        if (message != null) {
            this.resultStatus = message.resultStatus;
            this.memo = message.memo;
            this.mockFeed = message.mockFeed;
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof RefineFeedResp) {
            RefineFeedResp other = (RefineFeedResp) obj;
            if (equals(this.resultStatus, other.resultStatus) && equals(this.memo, other.memo) && equals(this.mockFeed, other.mockFeed)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Tags other than 1, 2 and 3 fall through the switch and change nothing; a value of the wrong
     * type throws ClassCastException. Returning this lets calls chain.
     */
    public final RefineFeedResp fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.resultStatus = (String) value;
                break;
            case 2:
                this.memo = (String) value;
                break;
            case 3:
                this.mockFeed = (Feed) value;
                break;
        }
        return this;
    }

    public final int hashCode() {
        int cached = this.hashCode;
        // Zero marks the inherited cache as empty, so a hash that works out to 0 is recomputed on
        // every call; the cache is not cleared when a field changes, so set fields before the
        // first hashCode call.
        if (cached != 0) {
            return cached;
        }
        int hash;
        String str = this.resultStatus;
        int result = (str != null ? str.hashCode() : 0) * 37;
        str = this.memo;
        // With field hashes 1, 2 and 3 the result is (1*37 + 2)*37 + 3 = 1446; a null field counts
        // as 0.
        hash = (result + (str != null ? str.hashCode() : 0)) * 37;
        Feed feed = this.mockFeed;
        hash += feed != null ? feed.hashCode() : 0;
        this.hashCode = hash;
        return hash;
    }
}
