/*
 * Holds the one string field of a remaining-times query. fillTagValue sets it by tag number, and
 * equals and hashCode use only that field.
 */
package com.alipay.mobilechat.biz.gift.rpc.pb;

import com.squareup.wire.Message;

public final class VideoLeftTimesQueryReq extends Message {

    public static final int TAG_T = 1;

    public static final String DEFAULT_T = "";

    /**
     * 令牌
     */
    public String t;

    public VideoLeftTimesQueryReq() {

    }

    /**
     * Copies t from the source. A null source leaves t null, not DEFAULT_T.
     */
    public VideoLeftTimesQueryReq(VideoLeftTimesQueryReq builder) {
        super();
        if (builder == null) {
            return;
        }
        this.t = builder.t;
    }


    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }

        if (!(object instanceof VideoLeftTimesQueryReq)) {
            return false;
        }

        VideoLeftTimesQueryReq o = (VideoLeftTimesQueryReq) object;
        return equals(t, o.t);
    }

    /**
     * Tag 1 sets t and other tags are ignored. A non-String value throws ClassCastException. The
     * same instance is returned.
     */
    public final VideoLeftTimesQueryReq fillTagValue(int tag, Object value) {
        VideoLeftTimesQueryReq base = this;
        switch (tag) {
            case TAG_T: {
                t = (String) value;
                break;
            }
            default:
                break;
        }

        return base;
    }

    @Override
    public final int hashCode() {
        // Zero in the inherited cache means not yet computed, so the hash is stored on the first
        // call and not refreshed if t changes later. A null t gives 0 and is recomputed on every
        // call.
        int result = hashCode;
        if (result == 0) {
            result = (t != null ? t.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
