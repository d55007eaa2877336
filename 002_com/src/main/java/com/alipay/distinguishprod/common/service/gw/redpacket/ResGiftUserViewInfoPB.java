/*
 * Holds five nullable fields (four strings and the Boolean realFriend) as a Wire protobuf message;
 * ResArModelInfoPB nests one as its creator. Fields are filled by assignment or by tag through
 * fillTagValue. equals and hashCode walk the fields in tag order, and the hash is cached in the
 * field inherited from Message.
 */
package com.alipay.distinguishprod.common.service.gw.redpacket;

import com.squareup.wire.Message;

public final class ResGiftUserViewInfoPB extends Message {
    public static final String DEFAULT_ALIPAYACCOUNT = "";
    public static final String DEFAULT_IMGURL = "";
    public static final Boolean DEFAULT_REALFRIEND = Boolean.valueOf(false);
    public static final String DEFAULT_USERID = "";
    public static final String DEFAULT_USERNAME = "";
    public static final int TAG_ALIPAYACCOUNT = 4;
    public static final int TAG_IMGURL = 2;
    public static final int TAG_REALFRIEND = 5;
    public static final int TAG_USERID = 1;
    public static final int TAG_USERNAME = 3;
    public String alipayAccount;
    public String imgUrl;
    public Boolean realFriend;
    public String userId;
    public String userName;

    public ResGiftUserViewInfoPB() {
    }

    /**
     * Shallow copy of all five references. A null argument leaves every field null.
     */
    public ResGiftUserViewInfoPB(ResGiftUserViewInfoPB other) {
        super();
        if (other != null) {
            this.userId = other.userId;
            this.imgUrl = other.imgUrl;
            this.userName = other.userName;
            this.alipayAccount = other.alipayAccount;
            this.realFriend = other.realFriend;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ResGiftUserViewInfoPB)) {
            return false;
        }
        ResGiftUserViewInfoPB resGiftUserViewInfoPB = (ResGiftUserViewInfoPB) obj;
        if (!(equals(this.userId, resGiftUserViewInfoPB.userId) && equals(this.imgUrl, resGiftUserViewInfoPB.imgUrl) && equals(this.userName, resGiftUserViewInfoPB.userName) && equals(this.alipayAccount, resGiftUserViewInfoPB.alipayAccount) && equals(this.realFriend, resGiftUserViewInfoPB.realFriend))) {
            result = false;
        }
        return result;
    }

    /**
     * Writes obj to the field for tag i (1 to 5) and returns this. Other tags are ignored, and a
     * value of the wrong type throws ClassCastException.
     */
    public final ResGiftUserViewInfoPB fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.userId = (String) obj;
                break;
            case 2:
                this.imgUrl = (String) obj;
                break;
            case 3:
                this.userName = (String) obj;
                break;
            case 4:
                this.alipayAccount = (String) obj;
                break;
            case 5:
                this.realFriend = (Boolean) obj;
                break;
        }
        return this;
    }

    /**
     * Folds the fields as h = h * 37 + fieldHash, with null as 0, and caches any nonzero result,
     * so the fields must not change afterwards. Example: with only userId = "a" (hash 97), the
     * result is 97 * 37^4 = 181793617.
     */
    @Override
    public final int hashCode() {
        int i = this.hashCode;
        if (i == 0) {
            int hashCode = (this.userId != null ? this.userId.hashCode() : 0) * 37;
            int hashCode2 = (this.imgUrl != null ? this.imgUrl.hashCode() : 0) + hashCode;
            int hashCode3 = (this.userName != null ? this.userName.hashCode() : 0) + (hashCode2 * 37);
            int hashCode4 = (this.alipayAccount != null ? this.alipayAccount.hashCode() : 0) + (hashCode3 * 37);
            // i is 0 inside this branch, so a null realFriend adds nothing before the last scaling
            // step.
            if (this.realFriend != null) {
                i = this.realFriend.hashCode();
            }
            i += hashCode4 * 37;
            this.hashCode = i;
        }
        return i;
    }
}
