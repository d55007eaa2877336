/*
 * Holds one live-stream user as a Wire protobuf message with three string fields: user id (tag 1),
 * name (tag 2) and head URL (tag 3). fillTagValue sets a field by tag; equals and hashCode cover
 * all three fields in that order.
 */
package com.alipay.mobilechat.biz.group.rpc.response.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class LiveUser extends Message {
    public static final String DEFAULT_HEADURL = "";
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_USERID = "";
    public static final int TAG_HEADURL = 3;
    public static final int TAG_NAME = 2;
    public static final int TAG_USERID = 1;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String headUrl;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String name;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String userId;
    
    public LiveUser() {
    }
    
    /**
     * Copies the three references; a null source leaves all fields null.
     */
    public LiveUser(LiveUser message) {
        super();
        if (message != null) {
            this.userId = message.userId;
            this.name = message.name;
            this.headUrl = message.headUrl;
        }
    }
    
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LiveUser)) {
            return false;
        }
        LiveUser other = (LiveUser) obj;
        return equals(this.userId, other.userId) && equals(this.name, other.name) && equals(this.headUrl, other.headUrl);
    }
    
    /**
     * Unknown tags are ignored. A non-String value throws ClassCastException, and null clears the
     * field.
     */
    public final LiveUser fillTagValue(int tag, Object obj) {
        switch (tag) {
            case 1:
                this.userId = (String) obj;
                break;
            case 2:
                this.name = (String) obj;
                break;
            case 3:
                this.headUrl = (String) obj;
                break;
        }
        return this;
    }
    
    /**
     * Null fields count as 0. Example: userId "a" alone gives 97 * 37 * 37 = 132793.
     */
    public final int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int result2;
        int result3;
        if (this.userId != null) {
            result2 = this.userId.hashCode();
        } else {
            result2 = 0;
        }
        int result4 = result2 * 37;
        if (this.name != null) {
            result3 = this.name.hashCode();
        } else {
            result3 = 0;
        }
        int result5 = (result4 + result3) * 37;
        if (this.headUrl != null) {
            // With headUrl null, result keeps the cached value 0 read above, so no else branch is
            // needed.
            result = this.headUrl.hashCode();
        }
        // A zero result is not distinguishable from "uncached" and is recomputed on each call.
        this.hashCode = result5 + result;
        return result5 + result;
    }
}
