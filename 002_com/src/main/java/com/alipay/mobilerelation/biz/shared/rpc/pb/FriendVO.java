/*
 * Holds one friend record as a Wire protobuf message with 33 nullable fields: 22 String, 2 Long
 * and 9 Boolean, each paired with a TAG_ number and a DEFAULT_ value. Decoded values arrive
 * through fillTagValue, which maps a tag number to its field. The copy constructor duplicates an
 * existing record field by field. equals and hashCode both walk all 33 fields in tag order, so two
 * records match only when every field matches. The hash is cached in the inherited hashCode field
 * after it is first computed.
 */
package com.alipay.mobilerelation.biz.shared.rpc.pb;

import com.squareup.wire.Message;

public final class FriendVO extends Message {
    /**
     * Per-field defaults are an empty string for text, false for flags and 0 for the two Long
     * fields. The boxed ones are assigned in the static block below. Neither constructor copies
     * them into the instance, so a new FriendVO starts with every field null.
     */
    public static final Boolean DEFAULT_ADDBYREQ;
    public static final String DEFAULT_ALIPAYACCOUNT = "";
    public static final String DEFAULT_AREA = "";
    public static final Boolean DEFAULT_BLACKED;
    public static final String DEFAULT_EXPOSEDALIPAYACCOUNT = "";
    public static final Long DEFAULT_EXTVERSION;
    public static final String DEFAULT_GENDER = "";
    public static final String DEFAULT_HEADIMG = "";
    public static final String DEFAULT_HIDEFOROTHERS = "";
    public static final String DEFAULT_HIDEFRIENDMOMENTS = "";
    public static final String DEFAULT_NICKNAME = "";
    public static final String DEFAULT_NOTSHAREMYMOMENTS = "";
    public static final String DEFAULT_PROVINCE = "";
    public static final Boolean DEFAULT_PUTTOP;
    public static final Boolean DEFAULT_REALFRIEND;
    public static final String DEFAULT_REALNAME = "";
    public static final String DEFAULT_REALNAMESTATUS = "";
    public static final Boolean DEFAULT_REALNAMEVISABLE;
    public static final Boolean DEFAULT_REFUSEDISTURB;
    public static final String DEFAULT_REMARKNAME = "";
    public static final Boolean DEFAULT_SHOWREALNAME;
    public static final String DEFAULT_SIGNATURE = "";
    public static final String DEFAULT_SOURCE = "";
    public static final String DEFAULT_SOURCEDEC = "";
    public static final Boolean DEFAULT_STARRED;
    public static final Boolean DEFAULT_STRANGER;
    public static final String DEFAULT_UNUSUAL = "";
    public static final String DEFAULT_USERGRADE = "";
    public static final String DEFAULT_USERID = "";
    public static final Long DEFAULT_VERSION;
    public static final String DEFAULT_ZMCREDIT = "";
    public static final String DEFAULT_ZMCREDITTEXT = "";
    public static final String DEFAULT_ZMCREDITURL = "";
    /**
     * Tag numbers run from 1 through 33 with no gaps, one per field. fillTagValue switches on the
     * same numbers written as literals, so renumbering a constant without changing its case there
     * would send values to the wrong field.
     */
    public static final int TAG_ADDBYREQ = 24;
    public static final int TAG_ALIPAYACCOUNT = 15;
    public static final int TAG_AREA = 13;
    public static final int TAG_BLACKED = 18;
    public static final int TAG_EXPOSEDALIPAYACCOUNT = 33;
    public static final int TAG_EXTVERSION = 25;
    public static final int TAG_GENDER = 5;
    public static final int TAG_HEADIMG = 7;
    public static final int TAG_HIDEFOROTHERS = 31;
    public static final int TAG_HIDEFRIENDMOMENTS = 29;
    public static final int TAG_NICKNAME = 2;
    public static final int TAG_NOTSHAREMYMOMENTS = 30;
    public static final int TAG_PROVINCE = 12;
    public static final int TAG_PUTTOP = 21;
    public static final int TAG_REALFRIEND = 20;
    public static final int TAG_REALNAME = 4;
    public static final int TAG_REALNAMESTATUS = 14;
    public static final int TAG_REALNAMEVISABLE = 26;
    public static final int TAG_REFUSEDISTURB = 19;
    public static final int TAG_REMARKNAME = 3;
    public static final int TAG_SHOWREALNAME = 22;
    public static final int TAG_SIGNATURE = 8;
    public static final int TAG_SOURCE = 10;
    public static final int TAG_SOURCEDEC = 11;
    public static final int TAG_STARRED = 17;
    public static final int TAG_STRANGER = 23;
    public static final int TAG_UNUSUAL = 32;
    public static final int TAG_USERGRADE = 9;
    public static final int TAG_USERID = 1;
    public static final int TAG_VERSION = 16;
    public static final int TAG_ZMCREDIT = 6;
    public static final int TAG_ZMCREDITTEXT = 27;
    public static final int TAG_ZMCREDITURL = 28;
    /**
     * Fields are public and mutable. Null means the field was never set, which is not the same as
     * holding its DEFAULT_ value.
     */
    public Boolean addByReq;
    public String alipayAccount;
    public String area;
    public Boolean blacked;
    public String exposedAlipayAccount;
    public Long extVersion;
    public String gender;
    public String headImg;
    public String hideForOthers;
    public String hideFriendMoments;
    public String nickName;
    public String notShareMyMoments;
    public String province;
    public Boolean putTop;
    public Boolean realFriend;
    public String realName;
    public String realNameStatus;
    public Boolean realNameVisable;
    public Boolean refuseDisturb;
    public String remarkName;
    public Boolean showRealName;
    public String signature;
    public String source;
    public String sourceDec;
    public Boolean starred;
    public Boolean stranger;
    public String unusual;
    public String userGrade;
    public String userId;
    public Long version;
    public String zmCreditText;
    public String zmCreditUrl;
    public String zmcredit;

    static {
        // No assignment here reads another, so the order of these lines does not matter.
        DEFAULT_VERSION = 0L;
        DEFAULT_STARRED = false;
        DEFAULT_BLACKED = false;
        DEFAULT_REFUSEDISTURB = false;
        DEFAULT_REALFRIEND = false;
        DEFAULT_PUTTOP = false;
        DEFAULT_SHOWREALNAME = false;
        DEFAULT_STRANGER = false;
        DEFAULT_ADDBYREQ = false;
        DEFAULT_EXTVERSION = 0L;
        DEFAULT_REALNAMEVISABLE = false;
    }

    /**
     * Leaves all 33 fields null.
     */
    public FriendVO() {
    }

    /**
     * Copies all 33 field references from other, and a null other gives the same all-null state as
     * the no-argument constructor. The values are immutable String, Long and Boolean objects, so a
     * later write to either instance only replaces that instance's reference and does not change
     * the other.
     */
    public FriendVO(FriendVO other) {
        super();
        if (other != null) {
            this.userId = other.userId;
            this.nickName = other.nickName;
            this.remarkName = other.remarkName;
            this.realName = other.realName;
            this.gender = other.gender;
            this.zmcredit = other.zmcredit;
            this.headImg = other.headImg;
            this.signature = other.signature;
            this.userGrade = other.userGrade;
            this.source = other.source;
            this.sourceDec = other.sourceDec;
            this.province = other.province;
            this.area = other.area;
            this.realNameStatus = other.realNameStatus;
            this.alipayAccount = other.alipayAccount;
            this.version = other.version;
            this.starred = other.starred;
            this.blacked = other.blacked;
            this.refuseDisturb = other.refuseDisturb;
            this.realFriend = other.realFriend;
            this.putTop = other.putTop;
            this.showRealName = other.showRealName;
            this.stranger = other.stranger;
            this.addByReq = other.addByReq;
            this.extVersion = other.extVersion;
            this.realNameVisable = other.realNameVisable;
            this.zmCreditText = other.zmCreditText;
            this.zmCreditUrl = other.zmCreditUrl;
            this.hideFriendMoments = other.hideFriendMoments;
            this.notShareMyMoments = other.notShareMyMoments;
            this.hideForOthers = other.hideForOthers;
            this.unusual = other.unusual;
            this.exposedAlipayAccount = other.exposedAlipayAccount;
        }
    }

    /**
     * Returns true for the same instance, and false for null or anything that is not a FriendVO.
     * Otherwise it compares each field pair with the inherited equals(Object, Object) helper in
     * tag order. exposedAlipayAccount is checked in a separate branch, but the outcome matches one
     * combined conjunction: a mismatch in any single field yields false.
     */
    @Override
    public final boolean equals(Object other) {
        boolean z = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof FriendVO)) {
            return false;
        }
        FriendVO o = (FriendVO) other;
        // Evaluation stops at the first differing field in tag order, starting with userId, so
        // later fields are not compared once a mismatch is found.
        if (!(equals(this.userId, o.userId) && equals(this.nickName, o.nickName) && equals(this.remarkName, o.remarkName) && equals(this.realName, o.realName) && equals(this.gender, o.gender) && equals(this.zmcredit, o.zmcredit) && equals(this.headImg, o.headImg) && equals(this.signature, o.signature) && equals(this.userGrade, o.userGrade) && equals(this.source, o.source) && equals(this.sourceDec, o.sourceDec) && equals(this.province, o.province) && equals(this.area, o.area) && equals(this.realNameStatus, o.realNameStatus) && equals(this.alipayAccount, o.alipayAccount) && equals(this.version, o.version) && equals(this.starred, o.starred) && equals(this.blacked, o.blacked) && equals(this.refuseDisturb, o.refuseDisturb) && equals(this.realFriend, o.realFriend) && equals(this.putTop, o.putTop) && equals(this.showRealName, o.showRealName) && equals(this.stranger, o.stranger) && equals(this.addByReq, o.addByReq) && equals(this.extVersion, o.extVersion) && equals(this.realNameVisable, o.realNameVisable) && equals(this.zmCreditText, o.zmCreditText) && equals(this.zmCreditUrl, o.zmCreditUrl) && equals(this.hideFriendMoments, o.hideFriendMoments) && equals(this.notShareMyMoments, o.notShareMyMoments) && equals(this.hideForOthers, o.hideForOthers) && equals(this.unusual, o.unusual))) {
            z = false;
        } else if (!equals(this.exposedAlipayAccount, o.exposedAlipayAccount)) {
            z = false;
        }
        return z;
    }

    /**
     * Returns the cached inherited hashCode when it is non-zero. Otherwise it folds all 33 fields
     * in tag order as result = result * 37 + fieldHash, with a null field adding 0, then stores
     * the result. A record whose hash works out to 0, such as one with every field null, is
     * recomputed on each call. The cache is read before any field, so once a value is stored it
     * stays in use even if fields change afterwards.
     */
    @Override
    public final int hashCode() {
        // i stays 0 unless exposedAlipayAccount is non-null; only the final field uses it, while
        // i2 serves the other 32.
        int i = 0;
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int i2;
        if (this.userId != null) {
            i2 = this.userId.hashCode();
        } else {
            i2 = 0;
        }
        // Example: if only userId is set and its hash is h, the 32 later multiplications by 37
        // give h * 37^32, wrapped to a 32-bit int.
        result = i2 + 0;
        result *= 37;
        if (this.nickName != null) {
            i2 = this.nickName.hashCode();
        } else {
            i2 = 0;
        }
        result = i2 + result;
        result *= 37;
        if (this.remarkName != null) {
            i2 = this.remarkName.hashCode();
        } else {
            i2 = 0;
        }
        result = i2 + result;
        result *= 37;
        if (this.realName != null) {
            i2 = this.realName.hashCode();
        } else {
            i2 = 0;
        }
        result = i2 + result;
        result *= 37;
        if (this.gender != null) {
            i2 = this.gender.hashCode();
        } else {
            i2 = 0;
        }
        result = i2 + result;
        result *= 37;
        if (this.zmcredit != null) {
            i2 = this.zmcredit.hashCode();
        } else {
            i2 = 0;
        }
        result = i2 + result;
        result *= 37;
        if (this.headImg != null) {
            i2 = this.headImg.hashCode();
        } else {
            i2 = 0;
        }
        result = i2 + result;
        result *= 37;
        if (this.signature != null) {
            i2 = this.signature.hashCode();
        } else {
            i2 = 0;
        }
        result = i2 + result;
        result *= 37;
        if (this.userGrade != null) {
            i2 = this.userGrade.hashCode();
        } else {
            i2 = 0;
        }
        result = i2 + result;
        result *= 37;
        if (this.source != null) {
            i2 = this.source.hashCode();
        } else {
            i2 = 0;
        }
        result = i2 + result;
        result *= 37;
        if (this.sourceDec != null) {
            i2 = this.sourceDec.hashCode();
        } else {
            i2 = 0;
        }
        result = i2 + result;
        result *= 37;
        if (this.province != null) {
            i2 = this.province.hashCode();
        } else {
            i2 = 0;
        }
        result = i2 + result;
        result *= 37;
        if (this.area != null) {
            i2 = this.area.hashCode();
        } else {
            i2 = 0;
        }
        result = i2 + result;
        result *= 37;
        if (this.realNameStatus != null) {
            i2 = this.realNameStatus.hashCode();
        } else {
            i2 = 0;
        }
        result = i2 + result;
        result *= 37;
        if (this.alipayAccount != null) {
            i2 = this.alipayAccount.hashCode();
        } else {
            i2 = 0;
        }
        result = i2 + result;
        result *= 37;
        if (this.version != null) {
            i2 = this.version.hashCode();
        } else {
            i2 = 0;
        }
        // From here on the step is written result += i2. It has the same effect as the i2 + result
        // form used for the String fields above.
        result += i2;
        result *= 37;
        if (this.starred != null) {
            i2 = this.starred.hashCode();
        } else {
            i2 = 0;
        }
        result += i2;
        result *= 37;
        if (this.blacked != null) {
            i2 = this.blacked.hashCode();
        } else {
            i2 = 0;
        }
        result += i2;
        result *= 37;
        if (this.refuseDisturb != null) {
            i2 = this.refuseDisturb.hashCode();
        } else {
            i2 = 0;
        }
        result += i2;
        result *= 37;
        if (this.realFriend != null) {
            i2 = this.realFriend.hashCode();
        } else {
            i2 = 0;
        }
        result += i2;
        result *= 37;
        if (this.putTop != null) {
            i2 = this.putTop.hashCode();
        } else {
            i2 = 0;
        }
        result += i2;
        result *= 37;
        if (this.showRealName != null) {
            i2 = this.showRealName.hashCode();
        } else {
            i2 = 0;
        }
        result += i2;
        result *= 37;
        if (this.stranger != null) {
            i2 = this.stranger.hashCode();
        } else {
            i2 = 0;
        }
        result += i2;
        result *= 37;
        if (this.addByReq != null) {
            i2 = this.addByReq.hashCode();
        } else {
            i2 = 0;
        }
        result += i2;
        result *= 37;
        // extVersion is the second Long field; like version, it adds Long.hashCode of its value,
        // so 0L contributes 0 and cannot be told apart from null by the hash alone.
        if (this.extVersion != null) {
            i2 = this.extVersion.hashCode();
        } else {
            i2 = 0;
        }
        result += i2;
        result *= 37;
        if (this.realNameVisable != null) {
            i2 = this.realNameVisable.hashCode();
        } else {
            i2 = 0;
        }
        result += i2;
        result *= 37;
        if (this.zmCreditText != null) {
            i2 = this.zmCreditText.hashCode();
        } else {
            i2 = 0;
        }
        result += i2;
        result *= 37;
        if (this.zmCreditUrl != null) {
            i2 = this.zmCreditUrl.hashCode();
        } else {
            i2 = 0;
        }
        result += i2;
        result *= 37;
        if (this.hideFriendMoments != null) {
            i2 = this.hideFriendMoments.hashCode();
        } else {
            i2 = 0;
        }
        result += i2;
        result *= 37;
        if (this.notShareMyMoments != null) {
            i2 = this.notShareMyMoments.hashCode();
        } else {
            i2 = 0;
        }
        result += i2;
        result *= 37;
        if (this.hideForOthers != null) {
            i2 = this.hideForOthers.hashCode();
        } else {
            i2 = 0;
        }
        result += i2;
        result *= 37;
        if (this.unusual != null) {
            i2 = this.unusual.hashCode();
        } else {
            i2 = 0;
        }
        result += i2;
        result *= 37;
        // The last field is added without a following multiply, so its hash enters unscaled.
        if (this.exposedAlipayAccount != null) {
            i = this.exposedAlipayAccount.hashCode();
        }
        result += i;
        // Stores the result so that later calls return early at the cache check, unless the result
        // is 0.
        this.hashCode = result;
        return result;
    }

    /**
     * Assigns value to the field whose TAG_ number equals tag and returns this, so calls can be
     * chained. A tag outside 1 to 33 is ignored and leaves the object unchanged. value is cast to
     * the field's type, so a value of the wrong class throws ClassCastException, while null is
     * accepted and clears the field. Repeated calls with the same tag keep only the last value.
     */
    public final FriendVO fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.userId = (String) value;
                break;
            case 2:
                this.nickName = (String) value;
                break;
            case 3:
                this.remarkName = (String) value;
                break;
            case 4:
                this.realName = (String) value;
                break;
            case 5:
                this.gender = (String) value;
                break;
            case 6:
                this.zmcredit = (String) value;
                break;
            case 7:
                this.headImg = (String) value;
                break;
            case 8:
                this.signature = (String) value;
                break;
            case 9:
                this.userGrade = (String) value;
                break;
            case 10:
                this.source = (String) value;
                break;
            case 11:
                this.sourceDec = (String) value;
                break;
            case 12:
                this.province = (String) value;
                break;
            case 13:
                this.area = (String) value;
                break;
            case 14:
                this.realNameStatus = (String) value;
                break;
            case 15:
                this.alipayAccount = (String) value;
                break;
            case 16:
                // Tags 16 and 25 take Long values, and tags 17 to 24 and 26 take Boolean. Every
                // other tag takes a String.
                this.version = (Long) value;
                break;
            case 17:
                this.starred = (Boolean) value;
                break;
            case 18:
                this.blacked = (Boolean) value;
                break;
            case 19:
                this.refuseDisturb = (Boolean) value;
                break;
            case 20:
                this.realFriend = (Boolean) value;
                break;
            case 21:
                this.putTop = (Boolean) value;
                break;
            case 22:
                this.showRealName = (Boolean) value;
                break;
            case 23:
                this.stranger = (Boolean) value;
                break;
            case 24:
                this.addByReq = (Boolean) value;
                break;
            case 25:
                this.extVersion = (Long) value;
                break;
            case 26:
                this.realNameVisable = (Boolean) value;
                break;
            case 27:
                this.zmCreditText = (String) value;
                break;
            case 28:
                this.zmCreditUrl = (String) value;
                break;
            case 29:
                this.hideFriendMoments = (String) value;
                break;
            case 30:
                this.notShareMyMoments = (String) value;
                break;
            case 31:
                this.hideForOthers = (String) value;
                break;
            case 32:
                this.unusual = (String) value;
                break;
            case 33:
                this.exposedAlipayAccount = (String) value;
                break;
        }
        return this;
    }
}
