/*
 * Wire message returning a result object, a list of feeds, a hasMore flag, a last feed id and a
 * Long system time, under tags 1 to 5. fillTagValue stores a decoded list through immutableCopyOf,
 * while the copy constructor passes the list through copyOf. equals covers all five fields.
 * hashCode folds the five fields in tag order and keeps the result in the inherited hashCode
 * field.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class EnterNewLifeCirclePBResp extends Message {
    /**
     * This is the shared empty list from Collections, which rejects modification. Its type is the
     * raw List, so nothing checks element types.
     */
    public static final List DEFAULT_FEEDLIST = Collections.emptyList();
    public static final Boolean DEFAULT_HASMORE = Boolean.valueOf(false);
    public static final String DEFAULT_LASTFEEDID = "";
    public static final Long DEFAULT_SYSTEMTIME = Long.valueOf(0);
    public static final int TAG_FEEDLIST = 2;
    public static final int TAG_HASMORE = 3;
    public static final int TAG_LASTFEEDID = 4;
    public static final int TAG_RESULT = 1;
    public static final int TAG_SYSTEMTIME = 5;
    /**
     * Raw List, so elements come out as Object and callers must cast them.
     */
    public List feedList;
    public Boolean hasMore;
    public String lastFeedId;
    public LFCPBRpcResult result;
    public Long systemTime;

    public EnterNewLifeCirclePBResp() {
    }

    public EnterNewLifeCirclePBResp(EnterNewLifeCirclePBResp enterNewLifeCirclePBResp) {
        super();
        if (enterNewLifeCirclePBResp != null) {
            this.result = enterNewLifeCirclePBResp.result;
            // Only feedList goes through a helper; the other fields, including result, share
            // references with the source.
            this.feedList = copyOf(enterNewLifeCirclePBResp.feedList);
            this.hasMore = enterNewLifeCirclePBResp.hasMore;
            this.lastFeedId = enterNewLifeCirclePBResp.lastFeedId;
            this.systemTime = enterNewLifeCirclePBResp.systemTime;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EnterNewLifeCirclePBResp)) {
            return false;
        }
        EnterNewLifeCirclePBResp enterNewLifeCirclePBResp = (EnterNewLifeCirclePBResp) obj;
        return equals(this.result, enterNewLifeCirclePBResp.result) && equals(this.feedList, enterNewLifeCirclePBResp.feedList) && equals(this.hasMore, enterNewLifeCirclePBResp.hasMore) && equals(this.lastFeedId, enterNewLifeCirclePBResp.lastFeedId) && equals(this.systemTime, enterNewLifeCirclePBResp.systemTime);
    }

    public final EnterNewLifeCirclePBResp fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.result = (LFCPBRpcResult) obj;
                break;
            case 2:
                // The decoded value is cast to List and handed to immutableCopyOf before it is
                // stored.
                this.feedList = immutableCopyOf((List) obj);
                break;
            case 3:
                this.hasMore = (Boolean) obj;
                break;
            case 4:
                this.lastFeedId = (String) obj;
                break;
            case 5:
                this.systemTime = (Long) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        int i2 = this.hashCode;
        if (i2 != 0) {
            return i2;
        }
        int i3;
        if (this.result != null) {
            i3 = this.result.hashCode();
        } else {
            i3 = 0;
        }
        i3 *= 37;
        if (this.feedList != null) {
            i2 = this.feedList.hashCode();
        } else {
            // A null list contributes 1 rather than 0. This equals the hash of an empty list, so
            // null and empty lists hash alike, even though equals tells them apart.
            i2 = 1;
        }
        i2 = (i3 + i2) * 37;
        if (this.hasMore != null) {
            i3 = this.hasMore.hashCode();
        } else {
            i3 = 0;
        }
        i3 = (i2 + i3) * 37;
        if (this.lastFeedId != null) {
            i2 = this.lastFeedId.hashCode();
        } else {
            i2 = 0;
        }
        i2 = (i3 + i2) * 37;
        if (this.systemTime != null) {
            i = this.systemTime.hashCode();
        }
        // With every field null, the chain runs 0, then (0 + 1) * 37 = 37, then 1369, then 50653,
        // and finally 50653 + 0. Because the result is nonzero, it is kept for later calls.
        i2 += i;
        this.hashCode = i2;
        return i2;
    }
}
