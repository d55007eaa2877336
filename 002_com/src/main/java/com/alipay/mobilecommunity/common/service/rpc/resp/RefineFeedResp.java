/*
 * Holds a decoded reply with resultStatus, memo and a single Feed in mockFeed, under tags 1 to 3.
 * fillTagValue sets one field per tag, and the copy constructor gives the new instance the
 * source's three references. equals and hashCode compare and hash the fields in tag order, and the
 * hash is cached once it is nonzero.
 */
package com.alipay.mobilecommunity.common.service.rpc.resp;

import com.alipay.mobilecommunity.common.service.rpc.model.Feed;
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
     * A null builder leaves all three fields null; otherwise mockFeed refers to the same Feed
     * object as in builder.
     */
    public RefineFeedResp(RefineFeedResp builder) {
        super();
        if (builder != null) {
            this.resultStatus = builder.resultStatus;
            this.memo = builder.memo;
            this.mockFeed = builder.mockFeed;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RefineFeedResp)) {
            return false;
        }
        RefineFeedResp other = (RefineFeedResp) o;
        if (equals(this.resultStatus, other.resultStatus) && equals(this.memo, other.memo) && equals(this.mockFeed, other.mockFeed)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode;
        int i = 0;
        // After the cache check, result is reused, first for memo's hash and then as the running
        // total.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        if (this.resultStatus != null) {
            hashCode = this.resultStatus.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode *= 37;
        if (this.memo != null) {
            result = this.memo.hashCode();
        } else {
            result = 0;
        }
        result = (hashCode + result) * 37;
        if (this.mockFeed != null) {
            i = this.mockFeed.hashCode();
        }
        // With only memo set to "a" (hash 97), the total is 97 times 37, or 3589. With all fields
        // null it is 0, which looks uncached, so it is recomputed on each call.
        this.hashCode = result + i;
        return this.hashCode;
    }

    /**
     * Stores value in the field numbered by tag and returns this; an unknown tag changes nothing,
     * and a wrong type throws ClassCastException.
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
}
