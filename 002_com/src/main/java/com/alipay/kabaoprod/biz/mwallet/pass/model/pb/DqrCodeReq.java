/*
 * Wire protobuf message with a single string field, passId, under tag 1; equals, hashCode and
 * fillTagValue all depend only on it.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;

@SuppressWarnings("all")
public final class DqrCodeReq extends Message {
    public static final String DEFAULT_PASSID = "";
    public static final int TAG_PASSID = 1;
    public String passId;

    public DqrCodeReq() {
    }

    public DqrCodeReq(DqrCodeReq dqrCodeReq) {
        super();
        if (dqrCodeReq == null) {
            return;
        }
        this.passId = dqrCodeReq.passId;
    }

    @Override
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
     * Any tag other than 1 is ignored, and a non-String value throws ClassCastException.
     */
    public final DqrCodeReq fillTagValue(int tag, Object obj) {
        switch (tag) {
            case 1:
                this.passId = (String) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // The hash is just passId's hash. A null passId gives 0, which is never treated as
            // cached, so it is recomputed on each call.
            result = this.passId != null ? this.passId.hashCode() : 0;
            this.hashCode = result;
        }
        return result;
    }
}
