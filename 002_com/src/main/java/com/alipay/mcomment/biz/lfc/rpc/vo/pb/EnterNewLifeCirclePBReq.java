/*
 * Single-field Wire message holding a current feed id string under tag 1. Equality and the cached
 * hash depend on that string alone.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo.pb;

import com.squareup.wire.Message;

public final class EnterNewLifeCirclePBReq extends Message {
    public static final String DEFAULT_CURFEEDID = "";
    public static final int TAG_CURFEEDID = 1;
    public String curFeedId;

    public EnterNewLifeCirclePBReq() {
    }

    public EnterNewLifeCirclePBReq(EnterNewLifeCirclePBReq enterNewLifeCirclePBReq) {
        super();
        if (enterNewLifeCirclePBReq != null) {
            this.curFeedId = enterNewLifeCirclePBReq.curFeedId;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EnterNewLifeCirclePBReq)) {
            return false;
        }
        return equals(this.curFeedId, ((EnterNewLifeCirclePBReq) obj).curFeedId);
    }

    /**
     * Tags other than 1 are ignored. A non-String value for tag 1 throws ClassCastException.
     */
    public final EnterNewLifeCirclePBReq fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.curFeedId = (String) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // The hash is curFeedId's own String hash; for example, "ab" gives 97 * 31 + 98 = 3105. A
        // null id, or an id whose hash is 0, yields 0, which is indistinguishable from "not
        // cached", so it is recomputed on every call.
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
