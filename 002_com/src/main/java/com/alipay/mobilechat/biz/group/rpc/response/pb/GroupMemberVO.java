/*
 * Describes one group member as a Wire protobuf message of eleven string fields covering ids,
 * names, gender, avatar, role and tag. Parsing fills it through fillTagValue, keyed by the TAG_
 * numbers 1 to 11. The copy constructor copies every field, and equals and hashCode cover all
 * eleven fields in tag order. hashCode caches its result in the inherited hashCode field, so the
 * public fields should stay fixed once the hash has been taken.
 */
package com.alipay.mobilechat.biz.group.rpc.response.pb;

import com.squareup.wire.Message;

public final class GroupMemberVO extends Message {
    /**
     * Every default is an empty string, but no shown constructor writes these into the fields, so
     * unset fields remain null.
     */
    public static final String DEFAULT_GENDER = "";
    public static final String DEFAULT_GROUPNICKNAME = "";
    public static final String DEFAULT_HEADIMG = "";
    public static final String DEFAULT_LOGINID = "";
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_NICKNAME = "";
    public static final String DEFAULT_OPERATIONTYPE = "";
    public static final String DEFAULT_REALNAME = "";
    public static final String DEFAULT_ROLE = "";
    public static final String DEFAULT_TAG = "";
    public static final String DEFAULT_USERID = "";
    /**
     * The constants are listed alphabetically; in tag order, operationType is 1 and userId is 2,
     * and tag is last at 11, which is the order equals, hashCode and the copy constructor follow.
     */
    public static final int TAG_GENDER = 6;
    public static final int TAG_GROUPNICKNAME = 5;
    public static final int TAG_HEADIMG = 7;
    public static final int TAG_LOGINID = 3;
    public static final int TAG_NAME = 4;
    public static final int TAG_NICKNAME = 8;
    public static final int TAG_OPERATIONTYPE = 1;
    public static final int TAG_REALNAME = 9;
    public static final int TAG_ROLE = 10;
    public static final int TAG_TAG = 11;
    public static final int TAG_USERID = 2;
    public String gender;
    public String groupNickName;
    public String headImg;
    public String loginId;
    public String name;
    public String nickName;
    public String operationType;
    public String realName;
    public String role;
    public String tag;
    public String userId;

    /**
     * Every field is an immutable String, so assigning them directly still leaves the copy
     * unaffected by later reassignment of the source's fields; a null source leaves every field
     * null.
     */
    public GroupMemberVO(GroupMemberVO groupMemberVO) {
        super();
        if (groupMemberVO != null) {
            this.operationType = groupMemberVO.operationType;
            this.userId = groupMemberVO.userId;
            this.loginId = groupMemberVO.loginId;
            this.name = groupMemberVO.name;
            this.groupNickName = groupMemberVO.groupNickName;
            this.gender = groupMemberVO.gender;
            this.headImg = groupMemberVO.headImg;
            this.nickName = groupMemberVO.nickName;
            this.realName = groupMemberVO.realName;
            this.role = groupMemberVO.role;
            this.tag = groupMemberVO.tag;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GroupMemberVO)) {
            return false;
        }
        GroupMemberVO groupMemberVO = (GroupMemberVO) obj;
        // Makes eleven field comparisons in tag order and short-circuits at the first mismatch.
        return equals(this.operationType, groupMemberVO.operationType) && equals(this.userId, groupMemberVO.userId) && equals(this.loginId, groupMemberVO.loginId) && equals(this.name, groupMemberVO.name) && equals(this.groupNickName, groupMemberVO.groupNickName) && equals(this.gender, groupMemberVO.gender) && equals(this.headImg, groupMemberVO.headImg) && equals(this.nickName, groupMemberVO.nickName) && equals(this.realName, groupMemberVO.realName) && equals(this.role, groupMemberVO.role) && equals(this.tag, groupMemberVO.tag);
    }

    /**
     * Every tag carries a String, so a non-String obj throws ClassCastException; tags outside 1 to
     * 11 leave the object unchanged.
     */
    public final GroupMemberVO fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.operationType = (String) obj;
                break;
            case 2:
                this.userId = (String) obj;
                break;
            case 3:
                this.loginId = (String) obj;
                break;
            case 4:
                this.name = (String) obj;
                break;
            case 5:
                this.groupNickName = (String) obj;
                break;
            case 6:
                this.gender = (String) obj;
                break;
            case 7:
                this.headImg = (String) obj;
                break;
            case 8:
                this.nickName = (String) obj;
                break;
            case 9:
                this.realName = (String) obj;
                break;
            case 10:
                this.role = (String) obj;
                break;
            case 11:
                this.tag = (String) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // A cached value of 0 counts as not computed, so an instance whose hash really is 0, such
        // as one with all fields null, is recomputed on every call.
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        // Each step is h = h*37 + fieldHash taken in tag order, with null adding 0; for example,
        // operationType null and userId "a" give 0*37 + 97 = 97 before loginId is folded in.
        Object obj = this.operationType;
        hashCode = ((obj != null ? obj.hashCode() : 0) * 37) + (this.userId != null ? this.userId.hashCode() : 0);
        Object obj2 = this.loginId;
        hashCode = (((obj2 != null ? obj2.hashCode() : 0) + (hashCode * 37)) * 37) + (this.name != null ? this.name.hashCode() : 0);
        Object obj3 = this.groupNickName;
        hashCode = (((obj3 != null ? obj3.hashCode() : 0) + (hashCode * 37)) * 37) + (this.gender != null ? this.gender.hashCode() : 0);
        Object obj4 = this.headImg;
        hashCode = (((obj4 != null ? obj4.hashCode() : 0) + (hashCode * 37)) * 37) + (this.nickName != null ? this.nickName.hashCode() : 0);
        Object obj5 = this.realName;
        // From realName onward the fold is split into separate statements, but the arithmetic
        // stays h*37 + fieldHash through role and tag.
        hashCode = ((hashCode * 37) + (obj5 != null ? obj5.hashCode() : 0)) * 37;
        obj5 = this.role;
        int hashCode2 = (hashCode + (obj5 != null ? obj5.hashCode() : 0)) * 37;
        String str = this.tag;
        hashCode = hashCode2 + (str != null ? str.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }

    public GroupMemberVO() {
    }
}
