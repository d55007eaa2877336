/*
 * Wire message with a result object under tag 1, a client id under tag 2, and two Long values,
 * gmtCreate and gmtModify, under tags 3 and 4. fillTagValue assigns a field by tag number. equals
 * requires all four fields to match. hashCode folds the four in tag order and keeps the result.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo.pb;

import com.squareup.wire.Message;

public final class CancelPraisePBResp extends Message {
    public static final String DEFAULT_CLIENTID = "";
    public static final Long DEFAULT_GMTCREATE = Long.valueOf(0);
    public static final Long DEFAULT_GMTMODIFY = Long.valueOf(0);
    public static final int TAG_CLIENTID = 2;
    public static final int TAG_GMTCREATE = 3;
    public static final int TAG_GMTMODIFY = 4;
    public static final int TAG_RESULT = 1;
    public String clientId;
    public Long gmtCreate;
    public Long gmtModify;
    public LFCPBRpcResult result;

    public CancelPraisePBResp() {
    }

    /**
     * A null argument leaves all four fields null. result is copied by reference, so the copy and
     * the source share one result object.
     */
    public CancelPraisePBResp(CancelPraisePBResp cancelPraisePBResp) {
        super();
        if (cancelPraisePBResp != null) {
            this.result = cancelPraisePBResp.result;
            this.clientId = cancelPraisePBResp.clientId;
            this.gmtCreate = cancelPraisePBResp.gmtCreate;
            this.gmtModify = cancelPraisePBResp.gmtModify;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CancelPraisePBResp)) {
            return false;
        }
        CancelPraisePBResp cancelPraisePBResp = (CancelPraisePBResp) obj;
        return equals(this.result, cancelPraisePBResp.result) && equals(this.clientId, cancelPraisePBResp.clientId) && equals(this.gmtCreate, cancelPraisePBResp.gmtCreate) && equals(this.gmtModify, cancelPraisePBResp.gmtModify);
    }

    /**
     * Unlisted tags are ignored. A value whose type does not match the field's type throws
     * ClassCastException.
     */
    public final CancelPraisePBResp fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.result = (LFCPBRpcResult) obj;
                break;
            case 2:
                this.clientId = (String) obj;
                break;
            case 3:
                this.gmtCreate = (Long) obj;
                break;
            case 4:
                this.gmtModify = (Long) obj;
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
        // Each step computes (running + fieldHash) * 37, with null counting as 0, and a Long
        // hashes as (int)(v ^ (v >>> 32)). With only gmtModify = 5 set, the chain stays 0 through
        // the first three fields and ends at 0 + 5 = 5.
        int i3;
        if (this.result != null) {
            i3 = this.result.hashCode();
        } else {
            i3 = 0;
        }
        i3 *= 37;
        if (this.clientId != null) {
            i2 = this.clientId.hashCode();
        } else {
            i2 = 0;
        }
        i2 = (i3 + i2) * 37;
        if (this.gmtCreate != null) {
            i3 = this.gmtCreate.hashCode();
        } else {
            i3 = 0;
        }
        i3 = (i2 + i3) * 37;
        if (this.gmtModify != null) {
            i = this.gmtModify.hashCode();
        }
        // If all four fields are null the result is 0, which matches the "not computed" marker, so
        // the hash is rebuilt on each call.
        i2 = i3 + i;
        this.hashCode = i2;
        return i2;
    }
}
