/*
 * Carries a request of three strings as a Wire protobuf message: passId, dtLogMonitor and
 * shareUserId, tagged 1 to 3. fillTagValue fills it during decoding, and the copy constructor
 * clones it. equals and hashCode use all three fields in tag order, with the hash cached in the
 * inherited hashCode field.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class DiscountCanUseReq extends Message {
    public static final String DEFAULT_DTLOGMONITOR = "";
    public static final String DEFAULT_PASSID = "";
    public static final String DEFAULT_SHAREUSERID = "";
    public static final int TAG_DTLOGMONITOR = 2;
    public static final int TAG_PASSID = 1;
    public static final int TAG_SHAREUSERID = 3;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public String dtLogMonitor;
    @ProtoField(tag = 1, type = Datatype.STRING)
    public String passId;
    @ProtoField(tag = 3, type = Datatype.STRING)
    public String shareUserId;

    public DiscountCanUseReq() {
    }

    /**
     * A null source leaves all three fields null; otherwise the String references are shared with
     * the source.
     */
    public DiscountCanUseReq(DiscountCanUseReq discountCanUseReq) {
        super();
        if (discountCanUseReq != null) {
            this.passId = discountCanUseReq.passId;
            this.dtLogMonitor = discountCanUseReq.dtLogMonitor;
            this.shareUserId = discountCanUseReq.shareUserId;
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DiscountCanUseReq)) {
            return false;
        }
        DiscountCanUseReq discountCanUseReq = (DiscountCanUseReq) obj;
        if (!equals(this.passId, discountCanUseReq.passId) || !equals(this.dtLogMonitor, discountCanUseReq.dtLogMonitor) || !equals(this.shareUserId, discountCanUseReq.shareUserId)) {
            return false;
        }
        return true;
    }

    /**
     * Unknown tags are ignored and the same instance is returned. A value that is not a String
     * throws ClassCastException.
     */
    public final DiscountCanUseReq fillTagValue(int tag, Object obj) {
        switch (tag) {
            case 1:
                this.passId = (String) obj;
                break;
            case 2:
                this.dtLogMonitor = (String) obj;
                break;
            case 3:
                this.shareUserId = (String) obj;
                break;
        }
        return this;
    }

    public final int hashCode() {
        int shareUserIdHash = 0;
        int result = this.hashCode;
        // Zero means not cached, so a request whose fields all hash to zero is recomputed on each
        // call. Fields changed after the first call are not reflected.
        if (result != 0) {
            return result;
        }
        int hashCode;
        // Computes passId*37 + dtLogMonitor, then multiplies by 37 and adds shareUserId. With only
        // passId set to "a" (hash 97), that is 97*37*37 = 132793.
        result = (this.dtLogMonitor != null ? this.dtLogMonitor.hashCode() : 0) + ((this.passId != null ? this.passId.hashCode() : 0) * 37);
        if (this.shareUserId != null) {
            shareUserIdHash = this.shareUserId.hashCode();
        }
        hashCode = (result * 37) + shareUserIdHash;
        this.hashCode = hashCode;
        return hashCode;
    }
}
