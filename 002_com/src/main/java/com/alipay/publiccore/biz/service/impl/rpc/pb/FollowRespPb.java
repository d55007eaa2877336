/*
 * Wire response message carrying one Boolean success flag under tag 1, filled by copy or by
 * fillTagValue and compared and hashed on that flag alone.
 */
package com.alipay.publiccore.biz.service.impl.rpc.pb;

import com.squareup.wire.Message;

public final class FollowRespPb extends Message {

    /**
     * DEFAULT_SUCCESS is true, but both constructors leave success null until it is set.
     */
    public static final Boolean DEFAULT_SUCCESS = true;

    public static final int TAG_SUCCESS = 1;

    public Boolean              success;

    public FollowRespPb() {
    }

    public FollowRespPb(FollowRespPb builder) {
        super();
        if (builder == null)
            return;
        this.success = builder.success;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof FollowRespPb))
            return false;
        FollowRespPb o = (FollowRespPb) obj;
        return equals(this.success, o.success);
    }

    @Override
    public final int hashCode() {
        // Boolean.TRUE hashes to 1231 and Boolean.FALSE to 1237, so a set flag is cached after the
        // first call. A null flag gives 0 and is recomputed each time.
        return hashCode != 0 ? hashCode
            : (hashCode = success != null ? success.hashCode() : 0);
    }

    public final FollowRespPb fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.success = (Boolean) value;
                break;
        }
        return this;
    }
}
