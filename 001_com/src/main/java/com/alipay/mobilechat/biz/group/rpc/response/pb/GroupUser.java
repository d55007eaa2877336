/*
 * Holds one user's five string attributes as a Wire protobuf message, and each field is bound to a
 * wire tag through @ProtoField. A message is built empty, copied from another GroupUser, or filled
 * one tag at a time through fillTagValue. equals and hashCode both walk the same five fields in
 * tag order, and hashCode keeps its result in the hashCode field inherited from Message.
 */
package com.alipay.mobilechat.biz.group.rpc.response.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class GroupUser extends Message {

    public static final String DEFAULT_USERID = "";
    public static final String DEFAULT_LOGINID = "";
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_HEADURL = "";
    public static final String DEFAULT_GENDER = "";
    public static final int TAG_USERID = 1;
    public static final int TAG_LOGINID = 2;
    public static final int TAG_NAME = 3;
    public static final int TAG_HEADURL = 4;
    public static final int TAG_GENDER = 5;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String userId;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String loginId;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String name;
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String headUrl;
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public String gender;

    public GroupUser() {
    }

    public GroupUser(final GroupUser source) {
        super();
        if (source != null) {
            userId = source.userId;
            loginId = source.loginId;
            name = source.name;
            headUrl = source.headUrl;
            gender = source.gender;
        }
    }

    public final boolean equals(final Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof GroupUser)) {
            return false;
        }
        final GroupUser that = (GroupUser) object;
        if (!equals(userId, that.userId) || !equals(loginId, that.loginId) ||
                !equals(name, that.name) || !equals(headUrl, that.headUrl) ||
                !equals(gender, that.gender)) {
            return false;
        }
        return true;
    }

    /**
     * Sets the field that matches the tag and returns this, so calls can chain. A tag outside 1 to
     * 5 is ignored, and a null value clears the field. A value that is not a String fails the cast
     * with ClassCastException.
     */
    public final GroupUser fillTagValue(final int tag, final Object value) {
        switch (tag) {
            case TAG_USERID: {
                userId = (String) value;
                break;
            }
            case TAG_LOGINID: {
                loginId = (String) value;
                break;
            }
            case TAG_NAME: {
                name = (String) value;
                break;
            }
            case TAG_HEADURL: {
                headUrl = (String) value;
                break;
            }
            case TAG_GENDER: {
                gender = (String) value;
                break;
            }
        }
        return this;
    }

    public final int hashCode() {
        // Zero in the inherited cache means the hash has not been computed yet. A message whose
        // fields hash to zero, such as one with every field null, is recomputed on every call.
        // Field writes made after the first call leave the cached value unchanged.
        int result = hashCode;
        if (result == 0) {
            // A null field adds 0, and the running value is multiplied by 37 before each later
            // field. With only userId set to "a" (hash 97), the four later steps give 97 * 37^4 =
            // 181793617.
            result = (userId == null) ? 0 : userId.hashCode();
            result = result * 37 + ((loginId == null) ? 0 : loginId.hashCode());
            result = result * 37 + ((name == null) ? 0 : name.hashCode());
            result = result * 37 + ((headUrl == null) ? 0 : headUrl.hashCode());
            result = result * 37 + ((gender == null) ? 0 : gender.hashCode());
            hashCode = result;
        }
        return result;
    }
}
