/*
 * Holds a user's basic profile as a Wire protobuf message of five string fields: id, login id,
 * name, avatar URL and gender. fillTagValue sets them by tag during parsing, and the copy
 * constructor duplicates them. equals and hashCode cover all five fields in tag order, and the
 * hash is cached in the inherited field after the first nonzero result.
 */
package com.alipay.mobilechat.biz.group.rpc.response.pb;

import com.squareup.wire.Message;

public final class GroupUser extends Message {
    public static final String DEFAULT_GENDER = "";
    public static final String DEFAULT_HEADURL = "";
    public static final String DEFAULT_LOGINID = "";
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_USERID = "";
    /**
     * The constants are listed alphabetically; the tag order is userId, loginId, name, headUrl,
     * gender, which equals, hashCode and the copy constructor all follow.
     */
    public static final int TAG_GENDER = 5;
    public static final int TAG_HEADURL = 4;
    public static final int TAG_LOGINID = 2;
    public static final int TAG_NAME = 3;
    public static final int TAG_USERID = 1;
    public String gender;
    public String headUrl;
    public String loginId;
    public String name;
    public String userId;

    /**
     * All five fields are Strings copied by reference; a null source leaves every field null.
     */
    public GroupUser(GroupUser groupUser) {
        super();
        if (groupUser != null) {
            this.userId = groupUser.userId;
            this.loginId = groupUser.loginId;
            this.name = groupUser.name;
            this.headUrl = groupUser.headUrl;
            this.gender = groupUser.gender;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GroupUser)) {
            return false;
        }
        GroupUser groupUser = (GroupUser) obj;
        return equals(this.userId, groupUser.userId) && equals(this.loginId, groupUser.loginId) && equals(this.name, groupUser.name) && equals(this.headUrl, groupUser.headUrl) && equals(this.gender, groupUser.gender);
    }

    /**
     * Tags 1 to 5 each expect a String, so a non-String obj throws ClassCastException; unknown
     * tags are ignored and the object is returned for chaining.
     */
    public final GroupUser fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.userId = (String) obj;
                break;
            case 2:
                this.loginId = (String) obj;
                break;
            case 3:
                this.name = (String) obj;
                break;
            case 4:
                this.headUrl = (String) obj;
                break;
            case 5:
                this.gender = (String) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // With every field null the fold yields 0*37 + 0 at each step, giving 0, which is also the
        // not-computed marker, so such an instance is hashed anew on each call.
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        Object obj = this.userId;
        hashCode = ((obj != null ? obj.hashCode() : 0) * 37) + (this.loginId != null ? this.loginId.hashCode() : 0);
        Object obj2 = this.name;
        hashCode = (((obj2 != null ? obj2.hashCode() : 0) + (hashCode * 37)) * 37) + (this.headUrl != null ? this.headUrl.hashCode() : 0);
        String str = this.gender;
        hashCode = (hashCode * 37) + (str != null ? str.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }

    public GroupUser() {
    }
}
