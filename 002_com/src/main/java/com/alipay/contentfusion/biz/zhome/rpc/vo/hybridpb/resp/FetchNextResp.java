/*
 * Holds a three-field Wire message of a result header, a feed list and a has-more flag, laid out
 * field for field like FetchGroupCardResp. Fields are set by tag through fillTagValue or cloned
 * through the copy constructor, and equals and hashCode cover the same three fields in tag order.
 */
package com.alipay.contentfusion.biz.zhome.rpc.vo.hybridpb.resp;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class FetchNextResp extends Message {
    public static final List DEFAULT_FEED = Collections.emptyList();
    public static final Boolean DEFAULT_HASMORE = false;
    public static final int TAG_BASE = 1;
    public static final int TAG_FEED = 2;
    public static final int TAG_HASMORE = 3;
    public ZHomeBaseRpcResult base;
    public List feed;
    public Boolean hasMore;

    public FetchNextResp() {
    }

    /**
     * A null source leaves all fields null. Otherwise feed goes through Message.copyOf, and base
     * and hasMore are shared by reference.
     */
    public FetchNextResp(FetchNextResp fetchNextResp) {
        super();
        if (fetchNextResp != null) {
            this.base = fetchNextResp.base;
            this.feed = Message.copyOf(fetchNextResp.feed);
            this.hasMore = fetchNextResp.hasMore;
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FetchNextResp)) {
            return false;
        }
        FetchNextResp fetchNextResp = (FetchNextResp) obj;
        return equals(this.base, fetchNextResp.base) && equals(this.feed, fetchNextResp.feed) && equals(this.hasMore, fetchNextResp.hasMore);
    }

    /**
     * Tag 1, 2 or 3 selects the field, and any other tag returns this untouched. A value of the
     * wrong type throws ClassCastException.
     */
    public final FetchNextResp fillTagValue(int i, Object obj) {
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
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        ZHomeBaseRpcResult zHomeBaseRpcResult = this.base;
        // For base and feed null and hasMore false: (0 * 37 + 1) * 37 = 37, plus the hash of
        // Boolean.FALSE, 1237, gives 1274, which is then cached.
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
