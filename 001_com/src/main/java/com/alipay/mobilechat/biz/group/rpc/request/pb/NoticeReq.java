/*
 * Carries a group id (tag 1) and a content string (tag 2) as a Wire protobuf request. The fields
 * are declared content first, but they are copied, compared and hashed groupId first, and the hash
 * is cached in the inherited hashCode field.
 */
package com.alipay.mobilechat.biz.group.rpc.request.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class NoticeReq extends Message {

    public static final String DEFAULT_CONTENT = "";
    public static final String DEFAULT_GROUPID = "";

    public static final int TAG_CONTENT = 2;
    public static final int TAG_GROUPID = 1;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String content;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String groupId;

    public NoticeReq() {
    }

    /**
     * A null source leaves both fields null.
     */
    public NoticeReq(NoticeReq oth) {
        super();
        if (oth == null) {
            return;
        }
        this.groupId = oth.groupId;
        this.content = oth.content;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NoticeReq)) {
            return false;
        }
        NoticeReq other = (NoticeReq) obj;
        return equals(this.groupId, other.groupId)
                && equals(this.content, other.content);
    }

    /**
     * The cases use literals that must match TAG_GROUPID and TAG_CONTENT. Other tags are ignored.
     */
    public final NoticeReq fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.groupId = (String) obj;
                break;
            case 2:
                this.content = (String) obj;
                break;
        }
        return this;
    }

    public final int hashCode() {
        int i = this.hashCode;
        int i2 = i;
        if (i == 0) {
            int hashCode = this.groupId != null ? this.groupId.hashCode() : 0;
            // i2 is 0 on this path, so a null content adds nothing.
            if (this.content != null) {
                i2 = this.content.hashCode();
            }
            // For example, groupId "a" (hash 97) with a null content gives 97*37+0 = 3589. With
            // both null the result is 0, which is never treated as cached.
            i = (hashCode * 37) + i2;
            this.hashCode = i;
            i2 = i;
        }
        return i2;
    }
}
