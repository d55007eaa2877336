/*
 * Wraps a single stock code in a Wire message; stockCode alone drives copying, tag filling, equals
 * and the cached hashCode.
 */
package com.alipay.secuprod.biz.service.gw.stockv50.request;

import com.squareup.wire.Message;

public final class UsBaseIntroductionV50RequestPB extends Message {
    public static final String DEFAULT_STOCKCODE = "";
    public static final int TAG_STOCKCODE = 1;
    public String stockCode;

    public UsBaseIntroductionV50RequestPB() {
    }

    /**
     * A null source is accepted and simply leaves stockCode null.
     */
    public UsBaseIntroductionV50RequestPB(UsBaseIntroductionV50RequestPB other) {
        super();
        if (other != null) {
            this.stockCode = other.stockCode;
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof UsBaseIntroductionV50RequestPB)) {
            return false;
        }
        return equals(this.stockCode, ((UsBaseIntroductionV50RequestPB) obj).stockCode);
    }

    /**
     * Sets stockCode for tag 1 and ignores any other tag; a value that is not a String throws
     * ClassCastException. Returns this for chaining.
     */
    public final UsBaseIntroductionV50RequestPB fillTagValue(int i, Object obj) {
        if (i == 1) {
            this.stockCode = (String) obj;
        }
        return this;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Reuses the cache only when it is nonzero; a null stockCode gives 0 and so is recomputed
        // on each call, and changing stockCode later does not refresh it.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        String str = this.stockCode;
        int hashCode = str != null ? str.hashCode() : 0;
        this.hashCode = hashCode;
        return hashCode;
    }
}
