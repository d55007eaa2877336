/*
 * Holds a thridNo string and a biz type as a Wire protobuf message on tags 1 and 2. fillTagValue
 * sets either field by tag during decoding, the copy constructor clones another instance, and
 * equals and hashCode treat thridNo first and bizType second.
 */
package com.alipay.mobilechat.biz.group.rpc.request.pb;

import com.squareup.wire.Message;

public final class QueryBriefDisGroupsReq extends Message
{
    public static final String DEFAULT_BIZTYPE = "";
    public static final String DEFAULT_THRIDNO = "";
    public static final int TAG_BIZTYPE = 2;
    public static final int TAG_THRIDNO = 1;
    public String bizType;
    public String thridNo;
    
    public QueryBriefDisGroupsReq() {}
    
    public QueryBriefDisGroupsReq(final QueryBriefDisGroupsReq queryBriefDisGroupsReq) {
        super();
        if (queryBriefDisGroupsReq != null) {
            this.thridNo = queryBriefDisGroupsReq.thridNo;
            this.bizType = queryBriefDisGroupsReq.bizType;
        }
    }
    
    @Override
    public final boolean equals(final Object o) {
        return o == this || (o instanceof QueryBriefDisGroupsReq && equals(this.thridNo, ((QueryBriefDisGroupsReq)o).thridNo) && equals(this.bizType, ((QueryBriefDisGroupsReq)o).bizType));
    }
    
    /**
     * Tag 2 is handled before tag 1 in the switch, but each case breaks, so the order is
     * irrelevant; other tags are ignored.
     */
    public final QueryBriefDisGroupsReq fillTagValue(final int tag, final Object o) {
        switch (tag) {
            case 2: {
                this.bizType = (String)o;
                break;
            }
            case 1: {
                this.thridNo = (String)o;
                break;
            }
        }
        return this;
    }
    
    @Override
    public final int hashCode() {
        int hashCode;
        // Cached in the inherited field, with 0 meaning not yet computed.
        if ((hashCode = this.hashCode) == 0) {
            int bizTypeHash = 0;
            String unused = null;
            int thridNoHash;
            if (this.thridNo != null) {
                thridNoHash = this.thridNo.hashCode();
            }
            else {
                thridNoHash = 0;
                unused = null;
            }
            final int afterThridNo = thridNoHash * 37;
            if (this.bizType != null) {
                bizTypeHash = this.bizType.hashCode();
            }
            // Field order matters: thridNo "a" with bizType null gives 97*37 = 3589, while the
            // reverse gives 97.
            hashCode = afterThridNo + bizTypeHash;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
