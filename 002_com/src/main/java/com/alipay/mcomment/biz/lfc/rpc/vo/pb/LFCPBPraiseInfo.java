/*
 * One praise as a Wire message: the LFCPBObjectInfo it targets, client and server ids, an
 * LFCPBUserInfo, a creation time and an extension string. fillTagValue fills fields by tags 1 to 6
 * and returns this. equals compares all six fields, including the two nested messages, and
 * hashCode folds in objectInfo.hashCode() and userInfo.hashCode(). The result is cached, so nested
 * messages should be complete before this hash is first computed.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo.pb;

import com.squareup.wire.Message;

public final class LFCPBPraiseInfo extends Message {
    public static final String DEFAULT_CLIENTID = "";
    public static final String DEFAULT_EXTEND = "";
    public static final Long DEFAULT_GMTCREATE = 0L;
    public static final String DEFAULT_SERVERID = "";
    public static final int TAG_CLIENTID = 2;
    public static final int TAG_EXTEND = 6;
    public static final int TAG_GMTCREATE = 5;
    public static final int TAG_OBJECTINFO = 1;
    public static final int TAG_SERVERID = 3;
    public static final int TAG_USERINFO = 4;
    public String clientId;
    public String extend;
    public Long gmtCreate;
    public LFCPBObjectInfo objectInfo;
    public String serverId;
    public LFCPBUserInfo userInfo;

    public LFCPBPraiseInfo() {
    }

    /**
     * Shallow copy: objectInfo and userInfo are the same instances as in the source, so a change
     * made through either message is seen by both.
     */
    public LFCPBPraiseInfo(LFCPBPraiseInfo builder) {
        super();
        if (builder != null) {
            this.objectInfo = builder.objectInfo;
            this.clientId = builder.clientId;
            this.serverId = builder.serverId;
            this.userInfo = builder.userInfo;
            this.gmtCreate = builder.gmtCreate;
            this.extend = builder.extend;
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LFCPBPraiseInfo)) {
            return false;
        }
        LFCPBPraiseInfo o = (LFCPBPraiseInfo) obj;
        if (!equals(this.objectInfo, o.objectInfo) || !equals(this.clientId, o.clientId) || !equals(this.serverId, o.serverId) || !equals(this.userInfo, o.userInfo) || !equals(this.gmtCreate, o.gmtCreate) || !equals(this.extend, o.extend)) {
            return false;
        }
        return true;
    }

    /**
     * Tag 1 takes an LFCPBObjectInfo, tag 4 an LFCPBUserInfo and tag 5 a Long; the other tags take
     * Strings. A wrong type throws ClassCastException, and an unknown tag changes nothing.
     */
    public final LFCPBPraiseInfo fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.objectInfo = (LFCPBObjectInfo) value;
                break;
            case 2:
                this.clientId = (String) value;
                break;
            case 3:
                this.serverId = (String) value;
                break;
            case 4:
                this.userInfo = (LFCPBUserInfo) value;
                break;
            case 5:
                this.gmtCreate = (Long) value;
                break;
            case 6:
                this.extend = (String) value;
                break;
        }
        return this;
    }

    /**
     * Uses the same multiply-by-37 fold as the other messages, alternating between two
     * accumulators. Each step adds the next field's hash (0 when null) to the running total and
     * multiplies by 37, and extend is added last without a multiply.
     */
    public final int hashCode() {
        int i = 0;
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            int hashCode2;
            if (this.objectInfo != null) {
                hashCode2 = this.objectInfo.hashCode();
            } else {
                hashCode2 = 0;
            }
            hashCode2 *= 37;
            if (this.clientId != null) {
                hashCode = this.clientId.hashCode();
            } else {
                hashCode = 0;
            }
            hashCode = (hashCode + hashCode2) * 37;
            if (this.serverId != null) {
                hashCode2 = this.serverId.hashCode();
            } else {
                hashCode2 = 0;
            }
            hashCode2 = (hashCode2 + hashCode) * 37;
            if (this.userInfo != null) {
                hashCode = this.userInfo.hashCode();
            } else {
                hashCode = 0;
            }
            hashCode = (hashCode + hashCode2) * 37;
            if (this.gmtCreate != null) {
                hashCode2 = this.gmtCreate.hashCode();
            } else {
                hashCode2 = 0;
            }
            hashCode2 = (hashCode2 + hashCode) * 37;
            if (this.extend != null) {
                i = this.extend.hashCode();
            }
            hashCode = hashCode2 + i;
            // objectInfo's hash is itself cached inside that object, so editing a nested field
            // after either hash was cached leaves this result unchanged.
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
