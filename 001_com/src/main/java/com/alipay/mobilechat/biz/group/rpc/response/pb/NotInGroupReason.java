/*
 * Pairs a group id (tag 1) with a reason string (tag 2) in a Wire protobuf message. fillTagValue
 * assigns a field by tag, and equals and hashCode use both fields in tag order, with the hash kept
 * in the Message base field.
 */
package com.alipay.mobilechat.biz.group.rpc.response.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class NotInGroupReason extends Message {
    public static final String DEFAULT_GROUPID = "";
    public static final String DEFAULT_REASON = "";
    public static final int TAG_GROUPID = 1;
    public static final int TAG_REASON = 2;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String groupId;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String reason;
    
    public NotInGroupReason() {
    }
    
    /**
     * A null source leaves both fields null; otherwise the two references are shared.
     */
    public NotInGroupReason(NotInGroupReason message) {
        super();
        if (message != null) {
            this.groupId = message.groupId;
            this.reason = message.reason;
        }
    }
    
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NotInGroupReason)) {
            return false;
        }
        NotInGroupReason other = (NotInGroupReason) obj;
        return equals(this.groupId, other.groupId) && equals(this.reason, other.reason);
    }
    
    /**
     * An unknown tag is ignored, and a non-String value throws ClassCastException.
     */
    public final NotInGroupReason fillTagValue(int tag, Object obj) {
        switch (tag) {
            case 1:
                this.groupId = (String) obj;
                break;
            case 2:
                this.reason = (String) obj;
                break;
        }
        return this;
    }
    
    /**
     * Combines the fields as groupId hash times 37 plus reason hash, with null as 0. Example:
     * groupId "a", reason null gives 97 * 37 = 3589.
     */
    public final int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int result2;
        int result3;
        if (this.groupId != null) {
            result2 = this.groupId.hashCode();
        } else {
            result2 = 0;
        }
        int result4 = result2 * 37;
        if (this.reason != null) {
            result3 = this.reason.hashCode();
        } else {
            result3 = 0;
        }
        // The value is stored even when 0, but 0 reads as "not computed", so such a message is
        // rehashed on each call.
        this.hashCode = result4 + result3;
        return result4 + result3;
    }
}
