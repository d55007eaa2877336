/*
 * Wraps a single pass id string, tag 1, as a Wire protobuf request; equality and the cached hash
 * depend only on that field.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class DqrCodeReq extends Message {
    public static final String DEFAULT_PASSID = "";
    public static final int TAG_PASSID = 1;
    @ProtoField(tag = 1, type = Datatype.STRING)
    public String passId;

    public DqrCodeReq() {
    }

    /**
     * A null source leaves passId null.
     */
    public DqrCodeReq(DqrCodeReq dqrCodeReq) {
        super();
        if (dqrCodeReq != null) {
            this.passId = dqrCodeReq.passId;
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof DqrCodeReq) {
            return equals(this.passId, ((DqrCodeReq) obj).passId);
        }
        return false;
    }

    /**
     * Tags other than 1 are ignored, and a non-String value throws ClassCastException.
     */
    public final DqrCodeReq fillTagValue(int tag, Object obj) {
        switch (tag) {
            case 1:
                this.passId = (String) obj;
                break;
        }
        return this;
    }

    public final int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // The hash is passId's string hash, or 0 when passId is null. Zero is never treated as
        // cached, so it is recomputed on each call.
        result = this.passId != null ? this.passId.hashCode() : 0;
        this.hashCode = result;
        return result;
    }
}
