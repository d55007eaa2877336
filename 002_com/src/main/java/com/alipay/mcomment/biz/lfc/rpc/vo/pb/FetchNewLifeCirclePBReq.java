/*
 * Single-field Wire message holding a current feed id string under tag 1. fillTagValue sets that
 * field, and equals and hashCode depend on it alone, with the hash kept after its first nonzero
 * computation.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo.pb;

import com.squareup.wire.Message;

public final class FetchNewLifeCirclePBReq extends Message {
    public static final String DEFAULT_CURFEEDID = "";
    public static final int TAG_CURFEEDID = 1;
    public String curFeedId;

    public FetchNewLifeCirclePBReq() {
    }

    /**
     * A null argument leaves curFeedId null.
     */
    public FetchNewLifeCirclePBReq(FetchNewLifeCirclePBReq fetchNewLifeCirclePBReq) {
        super();
        if (fetchNewLifeCirclePBReq != null) {
            this.curFeedId = fetchNewLifeCirclePBReq.curFeedId;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FetchNewLifeCirclePBReq)) {
            return false;
        }
        return equals(this.curFeedId, ((FetchNewLifeCirclePBReq) obj).curFeedId);
    }

    /**
     * Tags other than 1 are ignored, and a non-String value for tag 1 throws ClassCastException.
     */
    public final FetchNewLifeCirclePBReq fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.curFeedId = (String) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // A nonzero cached value is reused. Otherwise the hash is curFeedId's String hash, for
        // example 120 for "x", or 0 when the id is null.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        if (this.curFeedId != null) {
            i = this.curFeedId.hashCode();
        } else {
            i = 0;
        }
        this.hashCode = i;
        return i;
    }
}
