/*
 * Wire request message holding the package id for the purchase call, with the same one-field
 * layout as DecScoreEmotionPackageReqPB. The field can be set directly, copied from another
 * instance or filled by tag number, and the computed hash is kept in Message's hashCode field for
 * later calls.
 */
package com.alipay.mobilechat.biz.emotion.rpc.pb.req;

import com.squareup.wire.Message;

public final class PurchaseEmotionPackageReqPB extends Message {

    public static final String DEFAULT_PACKAGEID = "";

    public static final int    TAG_PACKAGEID     = 1;

    public String              packageId;

    public PurchaseEmotionPackageReqPB() {
    }

    public PurchaseEmotionPackageReqPB(PurchaseEmotionPackageReqPB other) {
        super();
        // With a null source the copy keeps packageId null.
        if (other == null)
            return;
        this.packageId = other.packageId;
    }

    /**
     * Only tag 1, TAG_PACKAGEID, is known and other tags are dropped silently. The value is cast
     * to String, so passing another type throws ClassCastException.
     */
    public final PurchaseEmotionPackageReqPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                packageId = (String) value;
                break;
            default:
                break;
        }
        return this;
    }

    @Override
    public final boolean equals(Object other) {
        return other == this || (other instanceof PurchaseEmotionPackageReqPB // comparing with
                                                                             // null is allowed
                                                                             // here
        && equals(packageId, ((PurchaseEmotionPackageReqPB) other).packageId));
    }

    @Override
    public final int hashCode() {
        int hash = this.hashCode;
        // A result of 0 is never cached, so a null or empty id is rehashed each time. The cached
        // value is not updated if packageId changes after the first hash.
        if (hash == 0) {
            hash = packageId == null ? 0 : packageId.hashCode();
            this.hashCode = hash;
        }
        return hash;
    }
}
