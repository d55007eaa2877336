/*
 * Carries a group id and a text content as a Wire protobuf message on tags 1 and 2. Fields are set
 * by tag during decoding or cloned by the copy constructor, and equals and hashCode use groupId
 * first, then content.
 */
package com.alipay.mobilechat.biz.group.rpc.request.pb;

import com.squareup.wire.Message;

public final class NoticeReq extends Message
{
    public static final String DEFAULT_CONTENT = "";
    public static final String DEFAULT_GROUPID = "";
    public static final int TAG_CONTENT = 2;
    public static final int TAG_GROUPID = 1;
    public String content;
    public String groupId;
    
    public NoticeReq() {}
    
    public NoticeReq(final NoticeReq noticeReq) {
        super();
        if (noticeReq != null) {
            this.groupId = noticeReq.groupId;
            this.content = noticeReq.content;
        }
    }
    
    @Override
    public final boolean equals(final Object o) {
        return o == this || (o instanceof NoticeReq && equals(this.groupId, ((NoticeReq)o).groupId) && equals(this.content, ((NoticeReq)o).content));
    }
    
    /**
     * Unknown tags are ignored and this is returned; a non-String value throws ClassCastException.
     */
    public final NoticeReq fillTagValue(final int tag, final Object o) {
        switch (tag) {
            case 2: {
                this.content = (String)o;
                break;
            }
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
        // The hash is cached after the first call; a result of 0 is recomputed every time.
        if ((hashCode = this.hashCode) == 0) {
            int contentHash = 0;
            String unused = null;
            int groupIdHash;
            if (this.groupId != null) {
                groupIdHash = this.groupId.hashCode();
            }
            else {
                groupIdHash = 0;
                unused = null;
            }
            final int afterGroupId = groupIdHash * 37;
            if (this.content != null) {
                contentHash = this.content.hashCode();
            }
            // Null fields count as 0; groupId "a" with content "b" gives 97*37+98 = 3687.
            hashCode = afterGroupId + contentHash;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
