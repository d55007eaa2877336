/*
 * Wire request message carrying the package id for the score decrease call. Its public field is
 * set directly, by the copy constructor or tag by tag through fillTagValue. equals and hashCode
 * cover that one field, and the hash is cached in the hashCode field inherited from Message.
 */
package com.alipay.mobilechat.biz.emotion.rpc.pb.req;

import com.squareup.wire.Message;

public final class DecScoreEmotionPackageReqPB extends Message {

    public static final String DEFAULT_PACKAGEID = "";

    public static final int    TAG_PACKAGEID     = 1;

    public String             packageId;

    public DecScoreEmotionPackageReqPB() {
    }

    public DecScoreEmotionPackageReqPB(DecScoreEmotionPackageReqPB other) {
        super();
        // A null source leaves packageId null instead of throwing.
        if (other == null)
            return;
        this.packageId = other.packageId;
    }

    /**
     * Tag 1 sets packageId and any other tag is ignored; a non-String value throws
     * ClassCastException, and the method returns this for chaining.
     */
    public final DecScoreEmotionPackageReqPB fillTagValue(int tag, Object value) {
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
        return other == this || (other instanceof DecScoreEmotionPackageReqPB // comparing with
                                                                             // null is allowed
                                                                             // here
        && equals(packageId, ((DecScoreEmotionPackageReqPB) other).packageId));
    }

    @Override
    public final int hashCode() {
        int hash = this.hashCode;
        // Zero means not yet computed, so a null or empty packageId, which hashes to 0, is
        // recomputed on every call. The cache is never cleared, so set the field before hashing.
        if (hash == 0) {
            hash = packageId == null ? 0 : packageId.hashCode();
            this.hashCode = hash;
        }
        return hash;
    }
}
