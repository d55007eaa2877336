/*
 * Wraps one group id string as a Wire protobuf message on tag 1. It supports a copy constructor,
 * tag-based filling during decoding, and equals and hashCode on that field.
 */
package com.alipay.mobilechat.biz.group.rpc.request.pb;

import com.squareup.wire.Message;

public final class QueryDisMemberReq extends Message
{
    public static final String DEFAULT_GROUPID = "";
    public static final int TAG_GROUPID = 1;
    public String groupId;
    
    public QueryDisMemberReq() {}
    
    public QueryDisMemberReq(final QueryDisMemberReq queryDisMemberReq) {
        super();
        if (queryDisMemberReq != null) {
            this.groupId = queryDisMemberReq.groupId;
        }
    }
    
    @Override
    public final boolean equals(final Object o) {
        return o == this || (o instanceof QueryDisMemberReq && equals(this.groupId, ((QueryDisMemberReq)o).groupId));
    }
    
    /**
     * Only tag 1 sets anything; other tags leave the message unchanged, and this is returned for
     * chaining.
     */
    public final QueryDisMemberReq fillTagValue(final int tag, final Object o) {
        switch (tag) {
            case 1: {
                this.groupId = (String)o;
                break;
            }
        }
        return this;
    }
    
    @Override
    public final int hashCode() {
        int hashCode;
        // The hash equals groupId's own hash and is cached in the inherited field; a null groupId
        // yields 0, which is recomputed on each call.
        if ((hashCode = this.hashCode) == 0) {
            String unused = null;
            if (this.groupId != null) {
                hashCode = this.groupId.hashCode();
            }
            else {
                hashCode = 0;
                unused = null;
            }
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
