/*
 * Wire request message holding only the version used by the three list queries of
 * EmotionPackagePBRpcService. The Long field is set directly, copied, or filled by tag, and
 * hashCode caches the Long's hash in the inherited field.
 */
package com.alipay.mobilechat.biz.emotion.rpc.pb.req;

import com.squareup.wire.Message;

public final class QueryEmotionPackageListReqPB extends Message {

    public static final Long  DEFAULT_VERSION = 0L;

    public static final int   TAG_VERSION     = 1;

    public Long               version;

    public QueryEmotionPackageListReqPB() {
    }

    public QueryEmotionPackageListReqPB(QueryEmotionPackageListReqPB other) {
        super();
        if (other == null)
            return;
        this.version = other.version;
    }

    /**
     * Tag 1 takes a Long only; an Integer or any other boxed type throws ClassCastException,
     * because the cast does not widen.
     */
    public final QueryEmotionPackageListReqPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                version = (Long) value;
                break;
            default:
                break;
        }
        return this;
    }

    @Override
    public final boolean equals(Object other) {
        return other == this
               || (other instanceof QueryEmotionPackageListReqPB // comparing with null is allowed
                                                                 // here
               && equals(version, ((QueryEmotionPackageListReqPB) other).version));
    }

    @Override
    public final int hashCode() {
        int hash = this.hashCode;
        // A Long hashes as (int)(v ^ (v >>> 32)), so version 5 gives 5. Version 0 or null gives 0,
        // which counts as not cached and is recomputed on each call.
        if (hash == 0) {
            hash = version == null ? 0 : version.hashCode();
            this.hashCode = hash;
        }
        return hash;
    }
}
