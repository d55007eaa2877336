/*
 * Asks for all groups the current user has joined, as a Wire message carrying the last sync key
 * received and a product type. lastSyncKey is a boxed Long, so it can be absent as null as well as
 * set to zero. Fields are filled directly, copied, or set by tag through fillTagValue, and equals
 * and hashCode cover both.
 */
package com.alipay.mobilechat.biz.group.rpc.request.pb;

import com.squareup.wire.Message;

/**
 *  @Description: 查询当前用户参与的所有群请求参数
 *
 */
public final class GroupCommonQueryAllJoinedGroupReq extends Message {

    /**
     * DEFAULT_LASTSYNCKEY is zero, but the constructors shown do not assign it, so a new request
     * starts with lastSyncKey null rather than 0.
     */
    public static final Long DEFAULT_LASTSYNCKEY = Long.valueOf(0L);
    public static final String DEFAULT_PRODUCTTYPE = "";
    public static final int TAG_LASTSYNCKEY = 1;
    public static final int TAG_PRODUCTTYPE = 2;

    /**
     * 上次拉取的版本号
     */
    public Long lastSyncKey;

    /**
     * 产品标识
     */
    public String productType;

    public GroupCommonQueryAllJoinedGroupReq() {}

    /**
     * A null source leaves both fields null.
     */
    public GroupCommonQueryAllJoinedGroupReq(GroupCommonQueryAllJoinedGroupReq groupCommonQueryAllJoinedGroupReq) {
        super();
        if (groupCommonQueryAllJoinedGroupReq != null) {
            this.lastSyncKey = groupCommonQueryAllJoinedGroupReq.lastSyncKey;
            this.productType = groupCommonQueryAllJoinedGroupReq.productType;
        }
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GroupCommonQueryAllJoinedGroupReq)) {
            return false;
        }
        GroupCommonQueryAllJoinedGroupReq groupcommonqueryalljoinedgroupreq = (GroupCommonQueryAllJoinedGroupReq) o;
        return equals(lastSyncKey, groupcommonqueryalljoinedgroupreq.lastSyncKey) && equals(productType, groupcommonqueryalljoinedgroupreq.productType);
    }

    /**
     * Tag 1 casts obj to Long, so a boxed Integer throws ClassCastException rather than being
     * widened. Tag 2 takes a String.
     */
    public final GroupCommonQueryAllJoinedGroupReq fillTagValue(int tag, Object obj) {
        switch (tag) {
        case TAG_LASTSYNCKEY /*1*/:
            lastSyncKey = (Long) obj;
            break;
        case TAG_PRODUCTTYPE /*2*/:
            productType = (String) obj;
            break;
        }
        return this;
    }

    /**
     * Long.hashCode is (int)(value ^ (value >>> 32)), so a key of 5 hashes to 5, and the result is
     * 5 * 37 = 185 when productType is null. A zero key with a null productType gives zero, which
     * is not cached and is recomputed every call. A null lastSyncKey and a zero one hash alike.
     */
    public final int hashCode() {
        int productTypePart = 0;
        int result = this.hashCode;
        if (result == 0) {
            int lastSyncKeyPart;
            if (lastSyncKey != null) {
                lastSyncKeyPart = lastSyncKey.hashCode();
            } else {
                lastSyncKeyPart = 0;
            }
            lastSyncKeyPart = lastSyncKeyPart * 37;
            if (productType != null) {
                productTypePart = productType.hashCode();
            }
            result = lastSyncKeyPart + productTypePart;
            this.hashCode = result;
        }
        return result;
    }
}
