/*
 * Holds one replay-log entry as eight optional string fields in a Wire protobuf message, with each
 * field tied to its tag by its ProtoField annotation. An instance is filled one tag at a time
 * through fillTagValue or cloned through the copy constructor. equals and hashCode read the same
 * eight fields, so equal messages hash alike, and the hash is cached in the inherited hashCode
 * field.
 */
package com.alipay.mobilechat.biz.group.rpc.response.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class ReplayLog extends Message {
    /**
     * The fields below are not set from these defaults, so an unset field reads null rather than
     * the empty string.
     */
    public static final String DEFAULT_CREATEDATE = "";
    public static final String DEFAULT_DATA = "";
    public static final String DEFAULT_DATATYPE = "";
    public static final String DEFAULT_GENDER = "";
    public static final String DEFAULT_LOGINID = "";
    public static final String DEFAULT_USERID = "";
    public static final String DEFAULT_USERIMG = "";
    public static final String DEFAULT_USERNICK = "";
    /**
     * Each tag number must match the tag in its field's ProtoField annotation and the case label
     * in fillTagValue, or a decoded value lands in the wrong field.
     */
    public static final int TAG_CREATEDATE = 3;
    public static final int TAG_DATA = 2;
    public static final int TAG_DATATYPE = 1;
    public static final int TAG_GENDER = 4;
    public static final int TAG_LOGINID = 7;
    public static final int TAG_USERID = 8;
    public static final int TAG_USERIMG = 6;
    public static final int TAG_USERNICK = 5;
    @ProtoField(tag = 3, type = Datatype.STRING)
    public String createDate;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public String data;
    @ProtoField(tag = 1, type = Datatype.STRING)
    public String dataType;
    @ProtoField(tag = 4, type = Datatype.STRING)
    public String gender;
    @ProtoField(tag = 7, type = Datatype.STRING)
    public String loginId;
    @ProtoField(tag = 8, type = Datatype.STRING)
    public String userId;
    @ProtoField(tag = 6, type = Datatype.STRING)
    public String userImg;
    @ProtoField(tag = 5, type = Datatype.STRING)
    public String userNick;

    public ReplayLog() {
    }

    /**
     * A null argument leaves every field null; since strings are immutable, copying the references
     * yields an independent message.
     */
    public ReplayLog(ReplayLog message) {
        super();
        if (message != null) {
            this.dataType = message.dataType;
            this.data = message.data;
            this.createDate = message.createDate;
            this.gender = message.gender;
            this.userNick = message.userNick;
            this.userImg = message.userImg;
            this.loginId = message.loginId;
            this.userId = message.userId;
        }
    }

    /**
     * Routes a value by tag, so tag 5 sets userNick. A tag outside 1 to 8 is ignored, a non-String
     * value throws ClassCastException, and this is returned so calls can chain.
     */
    public final ReplayLog fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.dataType = (String) value;
                break;
            case 2:
                this.data = (String) value;
                break;
            case 3:
                this.createDate = (String) value;
                break;
            case 4:
                this.gender = (String) value;
                break;
            case 5:
                this.userNick = (String) value;
                break;
            case 6:
                this.userImg = (String) value;
                break;
            case 7:
                this.loginId = (String) value;
                break;
            case 8:
                this.userId = (String) value;
                break;
        }
        return this;
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ReplayLog)) {
            return false;
        }
        ReplayLog o = (ReplayLog) other;
        // The inherited two-argument equals helper treats two nulls as a match, and the chain
        // stops at the first field that differs.
        if (equals(this.dataType, o.dataType) && equals(this.data, o.data) && equals(this.createDate, o.createDate) && equals(this.gender, o.gender) && equals(this.userNick, o.userNick) && equals(this.userImg, o.userImg) && equals(this.loginId, o.loginId)) {
            return equals(this.userId, o.userId);
        }
        return false;
    }

    public final int hashCode() {
        int hashCode = this.hashCode;
        int result = hashCode;
        // Zero means not yet computed, so a message whose hash works out to zero, such as one with
        // every field null, recomputes on each call. Fields assigned after the first call are not
        // reflected, because nothing here clears the cache.
        if (hashCode == 0) {
            int hashCode2;
            int hashCode3;
            int hashCode4;
            int hashCode5;
            int hashCode6;
            int hashCode7;
            int hashCode8;
            int i = 0;
            if (this.dataType != null) {
                hashCode2 = this.dataType.hashCode();
            } else {
                hashCode2 = 0;
            }
            if (this.data != null) {
                hashCode3 = this.data.hashCode();
            } else {
                hashCode3 = 0;
            }
            if (this.createDate != null) {
                hashCode4 = this.createDate.hashCode();
            } else {
                hashCode4 = 0;
            }
            if (this.gender != null) {
                hashCode5 = this.gender.hashCode();
            } else {
                hashCode5 = 0;
            }
            if (this.userNick != null) {
                hashCode6 = this.userNick.hashCode();
            } else {
                hashCode6 = 0;
            }
            if (this.userImg != null) {
                hashCode7 = this.userImg.hashCode();
            } else {
                hashCode7 = 0;
            }
            if (this.loginId != null) {
                hashCode8 = this.loginId.hashCode();
            } else {
                hashCode8 = 0;
            }
            if (this.userId != null) {
                i = this.userId.hashCode();
            }
            // Folds the field hashes with multiplier 37, from dataType through userId, and a null
            // field adds 0. With only userId set to "a" (hash 97), every earlier term is 0 and the
            // result is 97. Overflow wraps as ordinary int arithmetic.
            result = ((((((hashCode2 * 37 + hashCode3) * 37 + hashCode4) * 37 + hashCode5) * 37 + hashCode6) * 37 + hashCode7) * 37 + hashCode8) * 37 + i;
            this.hashCode = result;
        }
        return result;
    }
}
