/*
 * Carries a group id, an extra string and a last feed id as a Wire protobuf message under tags 1
 * to 3. It can be filled by copying another instance or one tag at a time through fillTagValue.
 * Equals compares all three fields, and hashCode folds them in tag order and caches the result in
 * the inherited field.
 */
package com.alipay.contentfusion.biz.zhome.rpc.vo.hybridpb.req;

import com.squareup.wire.Message;

/**
 *
 * 请求分组卡片
 *
 */
public final class FetchGroupCardReq extends Message {
    public static final String DEFAULT_GROUPID = "";
    public static final String DEFAULT_EXT = "";
    public static final String DEFAULT_LASTFEEDID = "";
    /**
     * These tags match the case labels in fillTagValue, not the declaration order of the fields
     * below.
     */
    public static final int TAG_GROUPID = 1;
    public static final int TAG_EXT = 2;
    public static final int TAG_LASTFEEDID = 3;
    public String ext;
    public String groupId;
    public String lastFeedId;

    public FetchGroupCardReq() {
    }

    /**
     * Copies all three references; with a null source the new message keeps every field null.
     */
    public FetchGroupCardReq(FetchGroupCardReq fetchGroupCardReq) {
        super();
        if (fetchGroupCardReq != null) {
            this.groupId = fetchGroupCardReq.groupId;
            this.ext = fetchGroupCardReq.ext;
            this.lastFeedId = fetchGroupCardReq.lastFeedId;
        }
    }

    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FetchGroupCardReq)) {
            return false;
        }
        FetchGroupCardReq fetchGroupCardReq = (FetchGroupCardReq) obj;
        // The first field that differs stops the comparison, and lastFeedId is compared only when
        // the other two match.
        if (equals(this.groupId, fetchGroupCardReq.groupId) && equals(this.ext, fetchGroupCardReq.ext)) {
            z = equals(this.lastFeedId, fetchGroupCardReq.lastFeedId);
        } else {
            z = false;
        }
        return z;
    }

    /**
     * Every tag here expects a String; other types throw ClassCastException, and unknown tags
     * leave the message unchanged.
     */
    public final FetchGroupCardReq fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.groupId = (String) obj;
                break;
            case 2:
                this.ext = (String) obj;
                break;
            case 3:
                this.lastFeedId = (String) obj;
                break;
        }
        return this;
    }

    public final int hashCode() {
        int hashCode = this.hashCode;
        // Zero marks an uncomputed hash, so set fields before the first call.
        if (hashCode != 0) {
            return hashCode;
        }
        int hashCode2;
        int i = 0;
        int hashCode3;
        if (this.groupId != null) {
            hashCode2 = this.groupId.hashCode();
        } else {
            hashCode2 = 0;
        }
        // With only groupId = "a" (hash 97) set: (97*37 + 0)*37 + 0 = 132793.
        hashCode3 = hashCode2 * 37;
        if (this.ext != null) {
            hashCode2 = this.ext.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode2 = (hashCode2 + hashCode3) * 37;
        if (this.lastFeedId != null) {
            i = this.lastFeedId.hashCode();
        }
        hashCode = hashCode2 + i;
        this.hashCode = hashCode;
        return hashCode;
    }
}
