/*
 * Carries thridNo (tag 1) and bizType (tag 2) strings as a Wire protobuf request. The copy
 * constructor, equals, fillTagValue and hashCode handle thridNo first, and the hash is cached in
 * the inherited hashCode field.
 */
package com.alipay.mobilechat.biz.group.rpc.request.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class QueryBriefDisGroupsReq extends Message {

    public static final String DEFAULT_BIZTYPE = "";
    public static final String DEFAULT_THRIDNO = "";

    public static final int TAG_BIZTYPE = 2;
    public static final int TAG_THRIDNO = 1;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String bizType;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String thridNo;

    public QueryBriefDisGroupsReq() {
    }

    /**
     * A null source returns early with both fields still null.
     */
    public QueryBriefDisGroupsReq(QueryBriefDisGroupsReq oth) {
        super();
        if (oth == null) {
            return;
        }
        this.thridNo = oth.thridNo;
        this.bizType = oth.bizType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof QueryBriefDisGroupsReq)) {
            return false;
        }
        QueryBriefDisGroupsReq other = (QueryBriefDisGroupsReq) obj;
        return equals(this.thridNo, other.thridNo)
                && equals(this.bizType, other.bizType);
    }

    public final QueryBriefDisGroupsReq fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.thridNo = (String) obj;
                break;
            case 2:
                this.bizType = (String) obj;
                break;
        }
        return this;
    }

    public final int hashCode() {
        int i = this.hashCode;
        int i2 = i;
        if (i == 0) {
            int hashCode = this.thridNo != null ? this.thridNo.hashCode() : 0;
            // i2 is still 0 here, so a null bizType adds 0.
            if (this.bizType != null) {
                i2 = this.bizType.hashCode();
            }
            // For example, a null thridNo and a bizType hashing to 5 give 0*37+5 = 5. If both are
            // null the result is 0, and it is recomputed on each call.
            i = (hashCode * 37) + i2;
            this.hashCode = i;
            i2 = i;
        }
        return i2;
    }
}
