/*
 * Wire message carrying an object descriptor under tag 1 and a client id string under tag 2.
 * fillTagValue fills these fields by tag, equals compares both, and hashCode combines both and
 * keeps the result after its first nonzero computation.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo.pb;

import com.squareup.wire.Message;

public final class CancelPraisePBReq extends Message {
    public static final String DEFAULT_CLIENTID = "";
    public static final int TAG_CLIENTID = 2;
    public static final int TAG_OBJECTINFO = 1;
    public String clientId;
    public LFCPBObjectInfo objectInfo;

    public CancelPraisePBReq() {
    }

    /**
     * A null argument leaves both fields null. objectInfo is copied by reference, so any change to
     * that nested object is seen through both instances.
     */
    public CancelPraisePBReq(CancelPraisePBReq cancelPraisePBReq) {
        super();
        if (cancelPraisePBReq != null) {
            this.objectInfo = cancelPraisePBReq.objectInfo;
            this.clientId = cancelPraisePBReq.clientId;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CancelPraisePBReq)) {
            return false;
        }
        CancelPraisePBReq cancelPraisePBReq = (CancelPraisePBReq) obj;
        return equals(this.objectInfo, cancelPraisePBReq.objectInfo) && equals(this.clientId, cancelPraisePBReq.clientId);
    }

    /**
     * Tags other than 1 and 2 are ignored. A value whose type does not match its tag throws
     * ClassCastException.
     */
    public final CancelPraisePBReq fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.objectInfo = (LFCPBObjectInfo) obj;
                break;
            case 2:
                this.clientId = (String) obj;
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
        if (this.objectInfo != null) {
            i3 = this.objectInfo.hashCode();
        } else {
            i3 = 0;
        }
        // For example, with objectInfo null and clientId "a" the hash is 0 * 37 + 97 = 97, and
        // that value is then kept for later calls.
        i3 *= 37;
        if (this.clientId != null) {
            i = this.clientId.hashCode();
        }
        i2 = i3 + i;
        this.hashCode = i2;
        return i2;
    }
}
