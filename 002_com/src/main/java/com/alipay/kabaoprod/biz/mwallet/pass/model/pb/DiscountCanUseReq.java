/*
 * Wire protobuf message with three optional string fields under tags 1 to 3. They are filled tag
 * by tag through fillTagValue or copied whole from another instance. equals and hashCode read the
 * same three fields in tag order, and the hash is cached on first use, so fields should not change
 * after hashing.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;

@SuppressWarnings("all")
public final class DiscountCanUseReq extends Message {
    public static final String DEFAULT_PASSID = "";
    public static final String DEFAULT_DTLOGMONITOR = "";
    public static final String DEFAULT_SHAREUSERID = "";
    public static final int TAG_PASSID = 1;
    public static final int TAG_DTLOGMONITOR = 2;
    public static final int TAG_SHAREUSERID = 3;
    public String passId;
    public String dtLogMonitor;
    public String shareUserId;

    public DiscountCanUseReq() {
    }

    /**
     * Copies the three field references; a null source leaves all three fields null.
     */
    public DiscountCanUseReq(DiscountCanUseReq discountCanUseReq) {
        super();
        if (discountCanUseReq == null) {
            return;
        }
        this.passId = discountCanUseReq.passId;
        this.dtLogMonitor = discountCanUseReq.dtLogMonitor;
        this.shareUserId = discountCanUseReq.shareUserId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DiscountCanUseReq)) {
            return false;
        }
        DiscountCanUseReq discountCanUseReq = (DiscountCanUseReq) obj;
        return equals(this.passId, discountCanUseReq.passId) && equals(this.dtLogMonitor, discountCanUseReq.dtLogMonitor) && equals(this.shareUserId, discountCanUseReq.shareUserId);
    }

    /**
     * Tags other than 1 to 3 are ignored, null clears a field, and a non-String value throws
     * ClassCastException.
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

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // Example: with passId and dtLogMonitor null and shareUserId "a", this term is 0 and
            // the result is "a".hashCode(), which is 97, and that value is cached.
            int hashCode = (((this.passId != null ? this.passId.hashCode() : 0) * 37) + (this.dtLogMonitor != null ? this.dtLogMonitor.hashCode() : 0)) * 37;
            String share = this.shareUserId;
            result = hashCode + (share != null ? share.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }
}
