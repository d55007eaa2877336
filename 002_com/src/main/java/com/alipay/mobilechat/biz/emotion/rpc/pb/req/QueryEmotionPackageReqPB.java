/*
 * Wire request message for the single package query, carrying a package id and the briefInfo
 * switch. Both fields take part in copying, tag filling, equality and the cached hash, which folds
 * them in tag order.
 */
package com.alipay.mobilechat.biz.emotion.rpc.pb.req;

import com.squareup.wire.Message;

public final class QueryEmotionPackageReqPB extends Message {

    public static final String  DEFAULT_PACKAGEID = "";

    public static final Boolean DEFAULT_BRIEFINFO = false;

    public static final int     TAG_PACKAGEID     = 1;

    public static final int     TAG_BRIEFINFO     = 2;

    public String               packageId;

    public Boolean              briefInfo;

    public QueryEmotionPackageReqPB() {
    }

    public QueryEmotionPackageReqPB(QueryEmotionPackageReqPB other) {
        super();
        if (other == null)
            return;
        this.packageId = other.packageId;
        this.briefInfo = other.briefInfo;
    }

    /**
     * Tag 1 sets packageId as a String and tag 2 sets briefInfo as a Boolean. Unknown tags are
     * ignored, and mismatched types throw ClassCastException.
     */
    public final QueryEmotionPackageReqPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                packageId = (String) value;
                break;
            case 2:
                briefInfo = (Boolean) value;
                break;
            default:
                break;
        }
        return this;
    }

    @Override
    public final boolean equals(Object other) {
        return other == this
               || (other instanceof QueryEmotionPackageReqPB //
               && equals(packageId, ((QueryEmotionPackageReqPB) other).packageId) //
               && equals(briefInfo, ((QueryEmotionPackageReqPB) other).briefInfo));
    }

    @Override
    public final int hashCode() {
        int hash = this.hashCode;
        // The hash is packageId's hash times 37 plus briefInfo's Boolean hash, which is 1231 for
        // true and 1237 for false. For example, a null id with briefInfo true gives 0*37+1231 =
        // 1231. A total of 0 is left uncached.
        if (hash == 0) {
            hash = packageId == null ? 0 : packageId.hashCode();
            hash = hash * 37 + (briefInfo == null ? 0 : briefInfo.hashCode());
            this.hashCode = hash;
        }
        return hash;
    }
}
