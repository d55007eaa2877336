/*
 * Wire message for one user: id, logon id, icon URL, nickname, a Double distance and a Boolean
 * real-friends flag, tagged 1 to 6. fillTagValue sets fields by tag. equals and hashCode both use
 * all six fields, so equal profiles hash alike. No DEFAULT_ constant is assigned here, so a new
 * profile starts with every field null.
 */
package com.alipay.mobilepromo.biz.service.xiuyixiu.model;

import com.squareup.wire.Message;

public final class UserProfile extends Message {

    public static final String DEFAULT_USERID = "";
    public static final String DEFAULT_LOGONID = "";
    public static final String DEFAULT_ICONURL = "";
    public static final String DEFAULT_NICKNAME = "";
    public static final Double DEFAULT_DISTANCE = 0.0d;
    public static final Boolean DEFAULT_ISREALFRIENDS = false;
    /**
     * fillTagValue switches on the literals 1 to 6, not on these constants, so renumbering a tag
     * means editing its case too.
     */
    public static final int TAG_DISTANCE = 5;
    public static final int TAG_LOGONID = 2;
    public static final int TAG_ICONURL = 3;
    public static final int TAG_NICKNAME = 4;
    public static final int TAG_USERID = 1;
    public static final int TAG_ISREALFRIENDS = 6;
    /**
     * userId
     */
    public String userId;
    /**
     * logonid
     */
    public String logonid;
    /**
     * iconUrl
     */
    public String iconUrl;
    /**
     * nickName
     */
    public String nickName;
    /**
     * 距离
     */
    public Double distance;
    /**
     * 是否是真朋友
     */
    public Boolean isRealFriends;

    public UserProfile() {
    }

    /**
     * A null source gives an empty profile rather than an exception; otherwise all six references
     * are shared with the source.
     */
    public UserProfile(UserProfile source) {
        super();
        if (source == null) return;
        this.userId = source.userId;
        this.logonid = source.logonid;
        this.iconUrl = source.iconUrl;
        this.nickName = source.nickName;
        this.distance = source.distance;
        this.isRealFriends = source.isRealFriends;
    }

    @Override
    public final boolean equals(Object o) {
        boolean b;
        if (o == this) {
            b = true;
        } else {
            if (!(o instanceof UserProfile)) {
                b = false;
            } else {
                UserProfile userProfile = (UserProfile) o;
                if (!equals(this.userId, userProfile.userId) ||
                        !equals(this.logonid, userProfile.logonid) ||
                        !equals(this.iconUrl, userProfile.iconUrl) ||
                        !equals(this.nickName, userProfile.nickName) ||
                        !equals(this.distance, userProfile.distance) ||
                        !equals(this.isRealFriends, userProfile.isRealFriends)) {
                    b = false;
                } else {
                    b = true;
                }
            }
        }
        return b;
    }

    /**
     * Casts o to the tagged field's type and returns this for chaining. An unknown tag changes
     * nothing, and a wrong type throws ClassCastException: fillTagValue(5, 1.5) sets distance, but
     * fillTagValue(5, 1) fails on the boxed Integer.
     */
    public final UserProfile fillTagValue(int i, Object o) {
        switch (i) {
            case 1:
                this.userId = (String) o;
                break;
            case 2:
                this.logonid = (String) o;
                break;
            case 3:
                this.iconUrl = (String) o;
                break;
            case 4:
                this.nickName = (String) o;
                break;
            case 5:
                this.distance = (Double) o;
                break;
            case 6:
                this.isRealFriends = (Boolean) o;
                break;
        }
        return this;
    }

    /**
     * The inherited hashCode field caches the result, with 0 meaning not yet computed, so the
     * value reflects the fields at the first call. Field hashes fold as h*37+next with null as 0,
     * so an all-null profile hashes to 0 and is recomputed on every call.
     */
    @Override
    public final int hashCode() {
        int hashCode;
        hashCode = this.hashCode;
        if (hashCode == 0) {
            hashCode = ((((((this.userId != null ? this.userId.hashCode() : 0) * 37 +
                    (this.logonid != null ? this.logonid.hashCode() : 0)) * 37 +
                    (this.iconUrl != null ? this.iconUrl.hashCode() : 0)) * 37 +
                    (this.nickName != null ? this.nickName.hashCode() : 0)) * 37 +
                    (this.distance != null ? this.distance.hashCode() : 0)) * 37 +
                    (this.isRealFriends != null ? this.isRealFriends.hashCode() : 0));
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
