/*
 * Represents one friend entry as a Wire protobuf message with 33 optional fields, each tied to a
 * numeric tag. Every field is a public nullable wrapper, so an unset field is simply null. A
 * decoder can fill an instance one field at a time through fillTagValue, keyed by tag number, and
 * the copy constructor duplicates an existing instance. Equality and hashing cover all 33 fields,
 * and the hash is cached in the inherited hashCode slot after the first call. The DEFAULT_
 * constants hold fallback values per field, and a static block assigns the Boolean and Long ones.
 */
package com.alipay.mobilerelation.common.service.facade.result;

import com.squareup.wire.Message;

public final class FriendVOPB extends Message {
    /**
     * Boolean and Long defaults are declared without initializers because the static block at the
     * end of the class assigns them.
     */
    public static final Boolean DEFAULT_ADDBYREQ;
    /**
     * String defaults are the empty string, while the numeric and flag defaults are 0L and false.
     */
    public static final String DEFAULT_ALIPAYACCOUNT = "";
    public static final String DEFAULT_AREA = "";
    public static final Boolean DEFAULT_BLACKED;
    public static final String DEFAULT_EXPOSEDALIPAYACCOUNT = "";
    public static final Long DEFAULT_EXTVERSION;
    public static final String DEFAULT_GENDER = "";
    public static final String DEFAULT_HEADIMG = "";
    public static final String DEFAULT_HIDEFOROTHERS = "";
    public static final String DEFAULT_HIDEFRIENDMOMENTS = "";
    public static final String DEFAULT_LIFECIRCLETYPE = "";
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
    public static final String DEFAULT_UNUSAL = "";
    public static final String DEFAULT_USERGRADE = "";
    public static final String DEFAULT_USERID = "";
    public static final Long DEFAULT_VERSION;
    public static final String DEFAULT_ZMCREDITTEXT = "";
    public static final String DEFAULT_ZMCREDITURL = "";
    /**
     * Tag numbers run from 1 to 33 with no gaps and no repeats, and each matches a case in
     * fillTagValue. Tags 1 to 17 and 29 to 33 carry strings, 18 and 28 carry longs, and 19 to 27
     * carry booleans.
     */
    public static final int TAG_ADDBYREQ = 27;
    public static final int TAG_ALIPAYACCOUNT = 16;
    public static final int TAG_AREA = 14;
    public static final int TAG_BLACKED = 20;
    public static final int TAG_EXPOSEDALIPAYACCOUNT = 33;
    public static final int TAG_EXTVERSION = 28;
    public static final int TAG_GENDER = 5;
    public static final int TAG_HEADIMG = 8;
    public static final int TAG_HIDEFOROTHERS = 31;
    public static final int TAG_HIDEFRIENDMOMENTS = 29;
    public static final int TAG_LIFECIRCLETYPE = 17;
    public static final int TAG_NICKNAME = 2;
    public static final int TAG_NOTSHAREMYMOMENTS = 30;
    public static final int TAG_PROVINCE = 13;
    public static final int TAG_PUTTOP = 23;
    public static final int TAG_REALFRIEND = 22;
    public static final int TAG_REALNAME = 4;
    public static final int TAG_REALNAMESTATUS = 15;
    public static final int TAG_REALNAMEVISABLE = 25;
    public static final int TAG_REFUSEDISTURB = 21;
    public static final int TAG_REMARKNAME = 3;
    public static final int TAG_SHOWREALNAME = 24;
    public static final int TAG_SIGNATURE = 9;
    public static final int TAG_SOURCE = 11;
    public static final int TAG_SOURCEDEC = 12;
    public static final int TAG_STARRED = 19;
    public static final int TAG_STRANGER = 26;
    public static final int TAG_UNUSAL = 32;
    public static final int TAG_USERGRADE = 10;
    public static final int TAG_USERID = 1;
    public static final int TAG_VERSION = 18;
    public static final int TAG_ZMCREDITTEXT = 6;
    public static final int TAG_ZMCREDITURL = 7;
    /**
     * Fields are listed alphabetically here, but the copy constructor, equals, hashCode and
     * fillTagValue all walk them in tag order, from userId (1) to exposedAlipayAccount (33).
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
    public String lifeCircleType;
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
    public String unusal;
    public String userGrade;
    public String userId;
    public Long version;
    public String zmCreditText;
    public String zmCreditUrl;

    /**
     * Leaves every field null, which is the starting state a tag-by-tag fill through fillTagValue
     * builds on.
     */
    public FriendVOPB() {
    }

    /**
     * Copies all 33 field references one to one, so the copy shares the String, Long and Boolean
     * objects with the source. The cached hash is not copied over.
     */
    public FriendVOPB(FriendVOPB source) {
        super();
        // A null source is tolerated and yields an instance with every field null, the same as the
        // no-argument constructor.
        if (source != null) {
            this.userId = source.userId;
            this.nickName = source.nickName;
            this.remarkName = source.remarkName;
            this.realName = source.realName;
            this.gender = source.gender;
            this.zmCreditText = source.zmCreditText;
            this.zmCreditUrl = source.zmCreditUrl;
            this.headImg = source.headImg;
            this.signature = source.signature;
            this.userGrade = source.userGrade;
            this.source = source.source;
            this.sourceDec = source.sourceDec;
            this.province = source.province;
            this.area = source.area;
            this.realNameStatus = source.realNameStatus;
            this.alipayAccount = source.alipayAccount;
            this.lifeCircleType = source.lifeCircleType;
            this.version = source.version;
            this.starred = source.starred;
            this.blacked = source.blacked;
            this.refuseDisturb = source.refuseDisturb;
            this.realFriend = source.realFriend;
            this.putTop = source.putTop;
            this.showRealName = source.showRealName;
            this.realNameVisable = source.realNameVisable;
            this.stranger = source.stranger;
            this.addByReq = source.addByReq;
            this.extVersion = source.extVersion;
            this.hideFriendMoments = source.hideFriendMoments;
            this.notShareMyMoments = source.notShareMyMoments;
            this.hideForOthers = source.hideForOthers;
            this.unusal = source.unusal;
            this.exposedAlipayAccount = source.exposedAlipayAccount;
        }
    }

    /**
     * Two messages are equal only when they are the same class and all 33 fields match pairwise.
     */
    @Override // com.squareup.wire.Message
    public final boolean equals(Object obj) {
        // Same-reference shortcut that skips the 33 field comparisons.
        if (obj == this) {
            return true;
        }
        // This also rejects null, since instanceof is false for null.
        if (!(obj instanceof FriendVOPB)) {
            return false;
        }
        FriendVOPB other = (FriendVOPB) obj;
        // Each pair goes through the two-argument equals inherited from Message. The || chain
        // stops at the first mismatch, so fields with lower tags are compared first.
        if (!equals(this.userId, other.userId) || !equals(this.nickName, other.nickName) || !equals(this.remarkName, other.remarkName) || !equals(this.realName, other.realName) || !equals(this.gender, other.gender) || !equals(this.zmCreditText, other.zmCreditText) || !equals(this.zmCreditUrl, other.zmCreditUrl) || !equals(this.headImg, other.headImg) || !equals(this.signature, other.signature) || !equals(this.userGrade, other.userGrade) || !equals(this.source, other.source) || !equals(this.sourceDec, other.sourceDec) || !equals(this.province, other.province) || !equals(this.area, other.area) || !equals(this.realNameStatus, other.realNameStatus) || !equals(this.alipayAccount, other.alipayAccount) || !equals(this.lifeCircleType, other.lifeCircleType) || !equals(this.version, other.version) || !equals(this.starred, other.starred) || !equals(this.blacked, other.blacked) || !equals(this.refuseDisturb, other.refuseDisturb) || !equals(this.realFriend, other.realFriend) || !equals(this.putTop, other.putTop) || !equals(this.showRealName, other.showRealName) || !equals(this.realNameVisable, other.realNameVisable) || !equals(this.stranger, other.stranger) || !equals(this.addByReq, other.addByReq) || !equals(this.extVersion, other.extVersion) || !equals(this.hideFriendMoments, other.hideFriendMoments) || !equals(this.notShareMyMoments, other.notShareMyMoments) || !equals(this.hideForOthers, other.hideForOthers) || !equals(this.unusal, other.unusal) || !equals(this.exposedAlipayAccount, other.exposedAlipayAccount)) {
            return false;
        }
        return true;
    }

    /**
     * The hash is computed once and stored in the inherited hashCode field, with 0 meaning not yet
     * computed. All fields should therefore be set before the first call, because later field
     * changes do not refresh the stored value.
     */
    @Override // com.squareup.wire.Message
    public final int hashCode() {
        int i = this.hashCode;
        // A genuine hash of 0 cannot be told apart from the empty cache, so such an instance
        // recomputes its hash on every call.
        if (i == 0) {
            // Each field is folded in with a multiplier of 37, in tag order.
            int result = this.userId != null ? this.userId.hashCode() : 0;
            // Worked trace with userId "a" and all other fields null: the start is 97, then 97*37
            // = 3589 after nickName, then 3589*37 = 132793 after remarkName. The multiplications
            // soon overflow int and wrap silently, which is expected here.
            result = (result * 37) + (this.nickName != null ? this.nickName.hashCode() : 0);
            result = (result * 37) + (this.remarkName != null ? this.remarkName.hashCode() : 0);
            result = (result * 37) + (this.realName != null ? this.realName.hashCode() : 0);
            result = (result * 37) + (this.gender != null ? this.gender.hashCode() : 0);
            result = (result * 37) + (this.zmCreditText != null ? this.zmCreditText.hashCode() : 0);
            result = (result * 37) + (this.zmCreditUrl != null ? this.zmCreditUrl.hashCode() : 0);
            result = (result * 37) + (this.headImg != null ? this.headImg.hashCode() : 0);
            result = (result * 37) + (this.signature != null ? this.signature.hashCode() : 0);
            result = (result * 37) + (this.userGrade != null ? this.userGrade.hashCode() : 0);
            result = (result * 37) + (this.source != null ? this.source.hashCode() : 0);
            result = (result * 37) + (this.sourceDec != null ? this.sourceDec.hashCode() : 0);
            result = (result * 37) + (this.province != null ? this.province.hashCode() : 0);
            result = (result * 37) + (this.area != null ? this.area.hashCode() : 0);
            result = (result * 37) + (this.realNameStatus != null ? this.realNameStatus.hashCode() : 0);
            result = (result * 37) + (this.alipayAccount != null ? this.alipayAccount.hashCode() : 0);
            result = (result * 37) + (this.lifeCircleType != null ? this.lifeCircleType.hashCode() : 0);
            result = (result * 37) + (this.version != null ? this.version.hashCode() : 0);
            result = (result * 37) + (this.starred != null ? this.starred.hashCode() : 0);
            result = (result * 37) + (this.blacked != null ? this.blacked.hashCode() : 0);
            result = (result * 37) + (this.refuseDisturb != null ? this.refuseDisturb.hashCode() : 0);
            result = (result * 37) + (this.realFriend != null ? this.realFriend.hashCode() : 0);
            result = (result * 37) + (this.putTop != null ? this.putTop.hashCode() : 0);
            result = (result * 37) + (this.showRealName != null ? this.showRealName.hashCode() : 0);
            result = (result * 37) + (this.realNameVisable != null ? this.realNameVisable.hashCode() : 0);
            result = (result * 37) + (this.stranger != null ? this.stranger.hashCode() : 0);
            result = (result * 37) + (this.addByReq != null ? this.addByReq.hashCode() : 0);
            result = (result * 37) + (this.extVersion != null ? this.extVersion.hashCode() : 0);
            result = (result * 37) + (this.hideFriendMoments != null ? this.hideFriendMoments.hashCode() : 0);
            result = (result * 37) + (this.notShareMyMoments != null ? this.notShareMyMoments.hashCode() : 0);
            result = (result * 37) + (this.hideForOthers != null ? this.hideForOthers.hashCode() : 0);
            result = (result * 37) + (this.unusal != null ? this.unusal.hashCode() : 0);
            result = (result * 37) + (this.exposedAlipayAccount != null ? this.exposedAlipayAccount.hashCode() : 0);
            // The result is written to both the local and the cache, so the first call returns the
            // same value that later calls read back.
            i = result;
            this.hashCode = i;
        }
        return i;
    }

    /**
     * Sets the field that matches a wire tag to the given value and returns this, so calls can be
     * chained while a message is built.
     */
    public final FriendVOPB fillTagValue(int tag, Object value) {
        // An unknown tag matches no case and is silently ignored, and this is still returned. A
        // value of the wrong runtime type makes its cast throw ClassCastException. A null value
        // passes every cast and clears the field.
        switch (tag) {
            case 1:
                // Tags 1 to 17 each expect a String.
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
                this.zmCreditText = (String) value;
                break;
            case 7:
                this.zmCreditUrl = (String) value;
                break;
            case 8:
                this.headImg = (String) value;
                break;
            case 9:
                this.signature = (String) value;
                break;
            case 10:
                this.userGrade = (String) value;
                break;
            case 11:
                this.source = (String) value;
                break;
            case 12:
                this.sourceDec = (String) value;
                break;
            case 13:
                this.province = (String) value;
                break;
            case 14:
                this.area = (String) value;
                break;
            case 15:
                this.realNameStatus = (String) value;
                break;
            case 16:
                this.alipayAccount = (String) value;
                break;
            case 17:
                this.lifeCircleType = (String) value;
                break;
            case 18:
                // Tag 18 expects a Long. A boxed Integer would fail this cast even if its number
                // fits.
                this.version = (Long) value;
                break;
            case 19:
                // Tags 19 to 27 each expect a Boolean.
                this.starred = (Boolean) value;
                break;
            case 20:
                this.blacked = (Boolean) value;
                break;
            case 21:
                this.refuseDisturb = (Boolean) value;
                break;
            case 22:
                this.realFriend = (Boolean) value;
                break;
            case 23:
                this.putTop = (Boolean) value;
                break;
            case 24:
                this.showRealName = (Boolean) value;
                break;
            case 25:
                this.realNameVisable = (Boolean) value;
                break;
            case 26:
                this.stranger = (Boolean) value;
                break;
            case 27:
                this.addByReq = (Boolean) value;
                break;
            case 28:
                // Tag 28 is the only other Long field, and tags 29 to 33 return to String.
                this.extVersion = (Long) value;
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
                this.unusal = (String) value;
                break;
            case 33:
                this.exposedAlipayAccount = (String) value;
                break;
        }
        // The same instance is returned whether or not the tag was recognised.
        return this;
    }

    static {
        // A single boxed 0L is shared by DEFAULT_VERSION and DEFAULT_EXTVERSION.
        Long l = 0L;
        DEFAULT_VERSION = l;
        // A single boxed false is shared by all nine Boolean defaults, tags 19 through 27.
        Boolean bool = false;
        DEFAULT_STARRED = bool;
        DEFAULT_BLACKED = bool;
        DEFAULT_REFUSEDISTURB = bool;
        DEFAULT_REALFRIEND = bool;
        DEFAULT_PUTTOP = bool;
        DEFAULT_SHOWREALNAME = bool;
        DEFAULT_REALNAMEVISABLE = bool;
        DEFAULT_STRANGER = bool;
        DEFAULT_ADDBYREQ = bool;
        // DEFAULT_EXTVERSION is assigned after the Boolean group, but it reuses the same Long
        // object as DEFAULT_VERSION.
        DEFAULT_EXTVERSION = l;
    }
}
