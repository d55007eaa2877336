/*
 * Wire protobuf message with two strings, userId under tag 1 and logonId under tag 2. fillTagValue
 * sets them by tag number, and equals and hashCode cover both, with the hash cached in the
 * inherited hashCode field.
 */
package com.alipay.mobilepromo.biz.service.payshare.pbmodels;

import com.squareup.wire.Message;

public final class LiteUserInfoPb extends Message {
    public static final String DEFAULT_USERID = "";
    public static final String DEFAULT_LOGONID = "";
    public static final int TAG_USERID = 1;
    public static final int TAG_LOGONID = 2;
    public String userId;
    public String logonId;

    public LiteUserInfoPb() {
    }

    public LiteUserInfoPb(final LiteUserInfoPb reference) {
        super();
        if (null != reference) {
            userId = reference.userId;
            logonId = reference.logonId;
        }
    }

    @Override
    public final boolean equals(final Object obj) {
        return obj == this ? true : !(obj instanceof LiteUserInfoPb) ? false
            : equals(userId, ((LiteUserInfoPb) obj).userId)
                && equals(logonId, ((LiteUserInfoPb) obj).logonId);
    }

    public final LiteUserInfoPb fillTagValue(final int tag, final Object value) {
        switch (tag) {
            // The literals 1 and 2 match TAG_USERID and TAG_LOGONID; any other tag is ignored and
            // the instance is returned unchanged.
            case 1:
                userId = (String) value;
                break;
            case 2:
                logonId = (String) value;
                break;
        }

        return this;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        if (hashCode == 0) {
            i = (null != userId ? userId.hashCode() : 0);
            // With both fields null the result is 0, which reads as uncached, so the hash is
            // recomputed on every call in that case.
            i = (null != logonId ? logonId.hashCode() : 0) + i * 37;
            hashCode = i;
        }
        return hashCode;
    }
}
