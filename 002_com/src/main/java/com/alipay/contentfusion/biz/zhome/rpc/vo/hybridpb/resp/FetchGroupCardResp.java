/*
 * Holds a Wire message made of three fields: a result header, a feed list and a has-more flag.
 * fillTagValue sets the fields one tag at a time, and the copy constructor clones another
 * instance. equals and hashCode cover the same three fields in tag order, so a new field has to be
 * added in all four members.
 */
package com.alipay.contentfusion.biz.zhome.rpc.vo.hybridpb.resp;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class FetchGroupCardResp extends Message {
    public static final List DEFAULT_FEED = Collections.emptyList();
    public static final Boolean DEFAULT_HASMORE = false;
    /**
     * Tag numbers 1 to 3 match the literals tested in fillTagValue, which does not read these
     * constants.
     */
    public static final int TAG_BASE = 1;
    public static final int TAG_FEED = 2;
    public static final int TAG_HASMORE = 3;
    public ZHomeBaseRpcResult base;
    public List feed;
    public Boolean hasMore;

    public FetchGroupCardResp() {
    }

    public FetchGroupCardResp(FetchGroupCardResp fetchGroupCardResp) {
        super();
        if (fetchGroupCardResp != null) {
            this.base = fetchGroupCardResp.base;
            this.feed = Message.copyOf(fetchGroupCardResp.feed);
            this.hasMore = fetchGroupCardResp.hasMore;
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FetchGroupCardResp)) {
            return false;
        }
        FetchGroupCardResp fetchGroupCardResp = (FetchGroupCardResp) obj;
        return equals(this.base, fetchGroupCardResp.base) && equals(this.feed, fetchGroupCardResp.feed) && equals(this.hasMore, fetchGroupCardResp.hasMore);
    }

    /**
     * Assigns the field for tag i and returns this for chaining. Any other tag leaves the object
     * unchanged, and a value of the wrong type throws ClassCastException.
     */
    public final FetchGroupCardResp fillTagValue(int i, Object obj) {
        if (i == 1) {
            this.base = (ZHomeBaseRpcResult) obj;
        } else if (i == 2) {
            this.feed = Message.immutableCopyOf((List) obj);
        } else if (i == 3) {
            this.hasMore = (Boolean) obj;
        }
        return this;
    }

    public final int hashCode() {
        // The inherited hashCode field caches the result, with 0 meaning not yet computed. A null
        // feed counts as 1 and the other null fields count as 0.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        ZHomeBaseRpcResult zHomeBaseRpcResult = this.base;
        int i2 = 0;
        int hashCode = ((zHomeBaseRpcResult != null ? zHomeBaseRpcResult.hashCode() : 0) * 37) + (this.feed != null ? this.feed.hashCode() : 1);
        int i3 = hashCode * 37;
        Boolean bool = this.hasMore;
        if (bool != null) {
            i2 = bool.hashCode();
        }
        int i4 = i3 + i2;
        this.hashCode = i4;
        return i4;
    }
}
