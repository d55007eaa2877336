/*
 * One reply as a Wire message with ten fields: the target LFCPBObjectInfo, client and server ids,
 * two LFCPBUserInfo values (userInfo and toUserInfo), a toServerId, content text, creation and
 * modification times, and an extension string. fillTagValue sets fields by tags 1 to 10. equals
 * compares all ten fields, and hashCode folds them in tag order and caches the result. The copy
 * constructor copies references only, so nested messages are shared with the source.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo.pb;

import com.squareup.wire.Message;

public final class LFCPBReplyInfo extends Message {
    public static final String DEFAULT_CLIENTID = "";
    public static final String DEFAULT_CONTENT = "";
    public static final String DEFAULT_EXTEND = "";
    /**
     * Both time defaults are assigned in the static block below.
     */
    public static final Long DEFAULT_GMTCREATE;
    public static final Long DEFAULT_GMTMODIFY;
    public static final String DEFAULT_SERVERID = "";
    public static final String DEFAULT_TOSERVERID = "";
    public static final int TAG_CLIENTID = 2;
    public static final int TAG_CONTENT = 7;
    public static final int TAG_EXTEND = 10;
    public static final int TAG_GMTCREATE = 8;
    public static final int TAG_GMTMODIFY = 9;
    public static final int TAG_OBJECTINFO = 1;
    public static final int TAG_SERVERID = 3;
    public static final int TAG_TOSERVERID = 5;
    public static final int TAG_TOUSERINFO = 6;
    public static final int TAG_USERINFO = 4;
    public String clientId;
    public String content;
    public String extend;
    public Long gmtCreate;
    public Long gmtModify;
    public LFCPBObjectInfo objectInfo;
    public String serverId;
    public String toServerId;
    public LFCPBUserInfo toUserInfo;
    public LFCPBUserInfo userInfo;

    static {
        // One boxed 0L is shared by both constants, so they are the same instance as well as
        // equal.
        Long valueOf = 0L;
        DEFAULT_GMTCREATE = valueOf;
        DEFAULT_GMTMODIFY = valueOf;
    }

    public LFCPBReplyInfo() {
    }

    /**
     * Copies all ten fields by reference, including the three nested messages; a null source
     * leaves every field null.
     */
    public LFCPBReplyInfo(LFCPBReplyInfo builder) {
        super();
        if (builder != null) {
            this.objectInfo = builder.objectInfo;
            this.clientId = builder.clientId;
            this.serverId = builder.serverId;
            this.userInfo = builder.userInfo;
            this.toServerId = builder.toServerId;
            this.toUserInfo = builder.toUserInfo;
            this.content = builder.content;
            this.gmtCreate = builder.gmtCreate;
            this.gmtModify = builder.gmtModify;
            this.extend = builder.extend;
        }
    }

    /**
     * Returns false for null or any other type. Otherwise it compares all ten fields, including
     * objectInfo and both user infos, and stops at the first difference.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LFCPBReplyInfo)) {
            return false;
        }
        LFCPBReplyInfo o = (LFCPBReplyInfo) obj;
        if (!equals(this.objectInfo, o.objectInfo) || !equals(this.clientId, o.clientId) || !equals(this.serverId, o.serverId) || !equals(this.userInfo, o.userInfo) || !equals(this.toServerId, o.toServerId) || !equals(this.toUserInfo, o.toUserInfo) || !equals(this.content, o.content) || !equals(this.gmtCreate, o.gmtCreate) || !equals(this.gmtModify, o.gmtModify) || !equals(this.extend, o.extend)) {
            return false;
        }
        return true;
    }

    /**
     * Tag 4 fills userInfo and tag 6 fills toUserInfo, both LFCPBUserInfo; tag 1 takes an
     * LFCPBObjectInfo, tags 8 and 9 take Longs, and the rest take Strings. A wrong type throws
     * ClassCastException, an unknown tag is ignored, and this is returned for chaining.
     */
    public final LFCPBReplyInfo fillTagValue(int tag, Object value) {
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
                this.toServerId = (String) value;
                break;
            case 6:
                this.toUserInfo = (LFCPBUserInfo) value;
                break;
            case 7:
                this.content = (String) value;
                break;
            case 8:
                this.gmtCreate = (Long) value;
                break;
            case 9:
                this.gmtModify = (Long) value;
                break;
            case 10:
                this.extend = (String) value;
                break;
        }
        return this;
    }

    /**
     * Alternates two accumulators across the ten fields; each step is (total + fieldHash) * 37, a
     * null field adds 0, and extend is added last without a multiply. Example: with only content
     * "a" (97) set, the first six steps stay 0, then (0 + 97) * 37 = 3589. The two null times make
     * it 132793 and then 4913341, and 0 for extend leaves 4913341.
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
            if (this.toServerId != null) {
                hashCode2 = this.toServerId.hashCode();
            } else {
                hashCode2 = 0;
            }
            hashCode2 = (hashCode2 + hashCode) * 37;
            if (this.toUserInfo != null) {
                hashCode = this.toUserInfo.hashCode();
            } else {
                hashCode = 0;
            }
            hashCode = (hashCode + hashCode2) * 37;
            if (this.content != null) {
                hashCode2 = this.content.hashCode();
            } else {
                hashCode2 = 0;
            }
            hashCode2 = (hashCode2 + hashCode) * 37;
            if (this.gmtCreate != null) {
                hashCode = this.gmtCreate.hashCode();
            } else {
                hashCode = 0;
            }
            hashCode = (hashCode + hashCode2) * 37;
            if (this.gmtModify != null) {
                hashCode2 = this.gmtModify.hashCode();
            } else {
                hashCode2 = 0;
            }
            hashCode2 = (hashCode2 + hashCode) * 37;
            if (this.extend != null) {
                i = this.extend.hashCode();
            }
            hashCode = hashCode2 + i;
            // Cached in the inherited field; later edits to any field, or to the nested messages,
            // do not change what is returned.
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
