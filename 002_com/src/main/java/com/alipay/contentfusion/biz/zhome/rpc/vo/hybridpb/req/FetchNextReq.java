/*
 * Carries a last feed id and an extra string as a two-field Wire protobuf message under tags 1 and
 * 2. Equals, hashCode and fillTagValue all follow that tag order, and the hash is cached after
 * first use.
 */
package com.alipay.contentfusion.biz.zhome.rpc.vo.hybridpb.req;

import com.squareup.wire.Message;

/**
 *
 * 请求下一批feed
 *
 */
public final class FetchNextReq extends Message {
    public static final String DEFAULT_LASTFEEDID = "";
    public static final String DEFAULT_EXT = "";
    public static final int TAG_LASTFEEDID = 1;
    public static final int TAG_EXT = 2;
    public String ext;
    public String lastFeedId;

    public FetchNextReq() {
    }

    /**
     * Both string references are copied; a null source leaves both null.
     */
    public FetchNextReq(FetchNextReq fetchNextReq) {
        super();
        if (fetchNextReq != null) {
            this.lastFeedId = fetchNextReq.lastFeedId;
            this.ext = fetchNextReq.ext;
        }
    }

    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FetchNextReq)) {
            return false;
        }
        FetchNextReq fetchNextReq = (FetchNextReq) obj;
        // Returns early when lastFeedId differs, so ext is compared only when the first field
        // matches.
        if (!equals(this.lastFeedId, fetchNextReq.lastFeedId)) {
            return false;
        }
        if (!equals(this.ext, fetchNextReq.ext)) {
            z = false;
        }
        return z;
    }

    /**
     * Unknown tags are ignored and non-String values throw ClassCastException.
     */
    public final FetchNextReq fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.lastFeedId = (String) obj;
                break;
            case 2:
                this.ext = (String) obj;
                break;
        }
        return this;
    }

    public final int hashCode() {
        int hashCode = this.hashCode;
        // Zero means not yet computed; fields set after a nonzero hash is cached do not change it.
        if (hashCode != 0) {
            return hashCode;
        }
        int hashCode2;
        int i = 0;
        if (this.lastFeedId != null) {
            hashCode2 = this.lastFeedId.hashCode();
        } else {
            hashCode2 = 0;
        }
        // With lastFeedId = "a" (97) and ext = "b" (98): 97*37 + 98 = 3687.
        int i2 = hashCode2 * 37;
        if (this.ext != null) {
            i = this.ext.hashCode();
        }
        hashCode = i2 + i;
        this.hashCode = hashCode;
        return hashCode;
    }
}
