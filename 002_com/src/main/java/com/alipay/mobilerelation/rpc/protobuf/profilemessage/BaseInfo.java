/*
 * Holds one profile record of 63 optional fields, each tied to a protobuf-style tag number from 1
 * to 63, built on the Wire Message base class. A record starts empty and is filled in one of two
 * ways: field by field, through fillTagValue with a tag and a value, or by copying another record
 * in the second constructor. equals and hashCode walk all 63 fields in tag order. hashCode keeps
 * its result in the inherited hashCode field after the first call, and nothing here clears it, so
 * fields should be final before a record is hashed or put in a hash-based collection. The DEFAULT_
 * constants are never written into the fields here, so an unset field stays null.
 */
package com.alipay.mobilerelation.rpc.protobuf.profilemessage;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

/**
 * Declared final, so the instanceof test in equals matches only exact BaseInfo instances, and no
 * subclass can change how equals and hashCode pair up. All state lives in public, mutable,
 * nullable fields rather than behind accessors.
 */
public final class BaseInfo extends Message {

    /**
     * Fallback values, one constant per field: empty strings for text fields, false for flags and
     * an empty list for remarkPhones. Neither constructor nor fillTagValue applies them. Code that
     * needs a non-null value must fall back to the matching constant itself when a field is null,
     * e.g. nickName == null ? DEFAULT_NICKNAME : nickName.
     */
    public static final String DEFAULT_ACCOUNTTYPE = "";
    public static final Boolean DEFAULT_ADDBYREQ = false;
    public static final String DEFAULT_AGE = "";
    public static final String DEFAULT_ALIPAYACCOUNT = "";
    public static final Boolean DEFAULT_ALLOWRECOMMEND = false;
    public static final String DEFAULT_AREA = "";
    public static final String DEFAULT_BGIMG = "";
    public static final Boolean DEFAULT_BLACKED = false;
    public static final String DEFAULT_CONSTELLATIONCODE = "";
    public static final String DEFAULT_COUNTRY = "";
    public static final String DEFAULT_EXPOSEDALIPAYACCOUNT = "";
    public static final String DEFAULT_GENDER = "";
    public static final Boolean DEFAULT_HADEMAIL = false;
    public static final Boolean DEFAULT_HADPHONE = false;
    public static final Boolean DEFAULT_HADTBNAME = false;
    public static final String DEFAULT_HEADIMG = "";
    public static final String DEFAULT_HEIGHT = "";
    public static final String DEFAULT_HIDEFOROTHERS = "";
    public static final String DEFAULT_HIDEFRIENDMOMENTS = "";
    public static final String DEFAULT_INCOME = "";
    public static final String DEFAULT_INCOMECODE = "";
    public static final String DEFAULT_LIKE = "";
    public static final String DEFAULT_LIKECODE = "";
    public static final String DEFAULT_MODIFYAGE = "";
    public static final String DEFAULT_MODIFYGENDER = "";
    public static final String DEFAULT_NICKNAME = "";
    public static final String DEFAULT_NOTSHAREMYMOMENTS = "";
    public static final String DEFAULT_PROFESSION = "";
    public static final String DEFAULT_PROFESSIONCODE = "";
    public static final String DEFAULT_PROVINCE = "";
    public static final String DEFAULT_PUBLICAGE = "";
    public static final String DEFAULT_PUBLICDYNAMIC = "";
    public static final String DEFAULT_PUBLICFRIENDS = "";
    public static final String DEFAULT_PUBLICREALNAME = "";
    public static final Boolean DEFAULT_PUTTOP = false;
    public static final Boolean DEFAULT_REALFRIEND = false;
    public static final String DEFAULT_REALNAME = "";
    public static final String DEFAULT_REALNAMESTATUS = "";
    public static final Boolean DEFAULT_REALNAMEVISABLE = false;
    public static final String DEFAULT_RECBIRTHDAYREMIND = "";
    public static final String DEFAULT_RECEIVESOCIALPUSH = "";
    public static final Boolean DEFAULT_REFUSEDISTURB = false;
    public static final String DEFAULT_REMARKINFO = "";
    public static final String DEFAULT_REMARKNAME = "";
    /**
     * Raw List type, like the remarkPhones field. Collections.emptyList() returns a shared
     * unmodifiable list, so a caller that adds to this default gets an
     * UnsupportedOperationException.
     */
    public static final List DEFAULT_REMARKPHONES = Collections.emptyList();
    public static final Boolean DEFAULT_SEARCHBYEMAIL = false;
    public static final Boolean DEFAULT_SEARCHBYPHONE = false;
    public static final Boolean DEFAULT_SEARCHBYTB = false;
    public static final String DEFAULT_SHOWAREA = "";
    public static final String DEFAULT_SHOWASENTERPRISE = "";
    public static final Boolean DEFAULT_SHOWMSGDETAIL = false;
    public static final Boolean DEFAULT_SHOWREALNAME = false;
    public static final String DEFAULT_SIGNATURE = "";
    public static final String DEFAULT_SOURCE = "";
    public static final String DEFAULT_SOURCEDEC = "";
    public static final Boolean DEFAULT_STARRED = false;
    public static final Boolean DEFAULT_STRANGER = false;
    public static final String DEFAULT_UNUSUAL = "";
    public static final String DEFAULT_USERGRADE = "";
    public static final String DEFAULT_USERID = "";
    public static final String DEFAULT_WEIGHT = "";
    public static final String DEFAULT_ZMCREDITTEXT = "";
    public static final String DEFAULT_ZMCREDITURL = "";
    /**
     * Tag numbers, one per field, covering 1 through 63 with no gaps or repeats. They are listed
     * alphabetically here, but the fields, the copy constructor, equals, fillTagValue and hashCode
     * all follow numeric order, so TAG_USERID = 1 matches the first field and
     * TAG_RECBIRTHDAYREMIND = 63 the last. The switch in fillTagValue uses the bare numbers, not
     * these constants, so editing a value here does not move the field it maps to.
     */
    public static final int TAG_ACCOUNTTYPE = 12;
    public static final int TAG_ADDBYREQ = 39;
    public static final int TAG_AGE = 28;
    public static final int TAG_ALIPAYACCOUNT = 11;
    public static final int TAG_ALLOWRECOMMEND = 40;
    public static final int TAG_AREA = 15;
    public static final int TAG_BGIMG = 27;
    public static final int TAG_BLACKED = 19;
    public static final int TAG_CONSTELLATIONCODE = 31;
    public static final int TAG_COUNTRY = 13;
    public static final int TAG_EXPOSEDALIPAYACCOUNT = 61;
    public static final int TAG_GENDER = 4;
    public static final int TAG_HADEMAIL = 49;
    public static final int TAG_HADPHONE = 47;
    public static final int TAG_HADTBNAME = 48;
    public static final int TAG_HEADIMG = 7;
    public static final int TAG_HEIGHT = 29;
    public static final int TAG_HIDEFOROTHERS = 55;
    public static final int TAG_HIDEFRIENDMOMENTS = 53;
    public static final int TAG_INCOME = 34;
    public static final int TAG_INCOMECODE = 35;
    public static final int TAG_LIKE = 36;
    public static final int TAG_LIKECODE = 37;
    public static final int TAG_MODIFYAGE = 44;
    public static final int TAG_MODIFYGENDER = 45;
    public static final int TAG_NICKNAME = 2;
    public static final int TAG_NOTSHAREMYMOMENTS = 54;
    public static final int TAG_PROFESSION = 32;
    public static final int TAG_PROFESSIONCODE = 33;
    public static final int TAG_PROVINCE = 14;
    public static final int TAG_PUBLICAGE = 38;
    public static final int TAG_PUBLICDYNAMIC = 50;
    public static final int TAG_PUBLICFRIENDS = 51;
    public static final int TAG_PUBLICREALNAME = 60;
    public static final int TAG_PUTTOP = 57;
    public static final int TAG_REALFRIEND = 21;
    public static final int TAG_REALNAME = 3;
    public static final int TAG_REALNAMESTATUS = 10;
    public static final int TAG_REALNAMEVISABLE = 22;
    public static final int TAG_RECBIRTHDAYREMIND = 63;
    public static final int TAG_RECEIVESOCIALPUSH = 62;
    public static final int TAG_REFUSEDISTURB = 20;
    public static final int TAG_REMARKINFO = 58;
    public static final int TAG_REMARKNAME = 24;
    public static final int TAG_REMARKPHONES = 59;
    public static final int TAG_SEARCHBYEMAIL = 41;
    public static final int TAG_SEARCHBYPHONE = 43;
    public static final int TAG_SEARCHBYTB = 42;
    public static final int TAG_SHOWAREA = 9;
    public static final int TAG_SHOWASENTERPRISE = 52;
    public static final int TAG_SHOWMSGDETAIL = 46;
    public static final int TAG_SHOWREALNAME = 25;
    public static final int TAG_SIGNATURE = 26;
    public static final int TAG_SOURCE = 17;
    public static final int TAG_SOURCEDEC = 18;
    public static final int TAG_STARRED = 16;
    public static final int TAG_STRANGER = 23;
    public static final int TAG_UNUSUAL = 56;
    public static final int TAG_USERGRADE = 8;
    public static final int TAG_USERID = 1;
    public static final int TAG_WEIGHT = 30;
    public static final int TAG_ZMCREDITTEXT = 5;
    public static final int TAG_ZMCREDITURL = 6;
    /**
     * Fields are declared in tag order 1 to 63, the same order the copy constructor, equals and
     * hashCode use. All are null until set. A new field needs its DEFAULT_ and TAG_ constants, a
     * copy line, an equals clause, a switch case and a hash step, or these methods stop agreeing
     * on what the record holds.
     */
    public String userId;
    public String nickName;
    public String realName;
    public String gender;
    public String zmCreditText;
    public String zmCreditUrl;
    public String headImg;
    public String userGrade;
    public String showArea;
    public String realNameStatus;
    public String alipayAccount;
    public String accountType;
    public String country;
    public String province;
    public String area;
    /**
     * First of the 17 boxed Boolean fields, so each flag can be null, true or false. fillTagValue
     * casts the value for tag 16 to Boolean, so passing a String for it throws ClassCastException.
     */
    public Boolean starred;
    public String source;
    public String sourceDec;
    public Boolean blacked;
    public Boolean refuseDisturb;
    public Boolean realFriend;
    public Boolean realNameVisable;
    public Boolean stranger;
    public String remarkName;
    public Boolean showRealName;
    public String signature;
    public String bgImg;
    public String age;
    public String height;
    public String weight;
    public String constellationCode;
    public String profession;
    public String professionCode;
    public String income;
    public String incomeCode;
    public String like;
    public String likeCode;
    /**
     * Stored as a String, as are most fields from here on. fillTagValue casts the value for tag 38
     * to String, so a Boolean passed for this tag throws ClassCastException.
     */
    public String publicAge;
    public Boolean addByReq;
    public Boolean allowRecommend;
    public Boolean searchByEmail;
    public Boolean searchByTb;
    public Boolean searchByPhone;
    public String modifyAge;
    public String modifyGender;
    public Boolean showMsgDetail;
    public Boolean hadPhone;
    public Boolean hadTbName;
    public Boolean hadEmail;
    public String publicDynamic;
    public String publicFriends;
    public String showAsEnterprise;
    public String hideFriendMoments;
    public String notShareMyMoments;
    public String hideForOthers;
    public String unusual;
    public Boolean putTop;
    public String remarkInfo;
    /**
     * The only list field (tag 59), kept as a raw List. The copy constructor fills it through
     * copyOf and fillTagValue through immutableCopyOf, and hashCode counts it as 1 instead of 0
     * when it is null.
     */
    public List remarkPhones;
    public String publicRealName;
    public String exposedAlipayAccount;
    public String receiveSocialPush;
    public String recBirthdayRemind;
        
    /**
     * Leaves every field null; the DEFAULT_ constants are not applied. Callers then set fields
     * directly or through fillTagValue.
     */
    public BaseInfo() {
    }

    /**
     * Copies every field of the given record in tag order. Passing null yields a record with all
     * fields null, the same as the no-argument constructor. String and Boolean references are
     * shared, and both types are immutable in Java. The list field is the exception and goes
     * through copyOf. The source's cached hash is not copied here.
     */
    public BaseInfo(BaseInfo builder) {
        super();
        // Null guard: without it, the first read of builder.userId would throw
        // NullPointerException.
        if (builder != null) {
            userId = builder.userId;
            nickName = builder.nickName;
            realName = builder.realName;
            gender = builder.gender;
            zmCreditText = builder.zmCreditText;
            zmCreditUrl = builder.zmCreditUrl;
            headImg = builder.headImg;
            userGrade = builder.userGrade;
            showArea = builder.showArea;
            realNameStatus = builder.realNameStatus;
            alipayAccount = builder.alipayAccount;
            accountType = builder.accountType;
            country = builder.country;
            province = builder.province;
            area = builder.area;
            starred = builder.starred;
            source = builder.source;
            sourceDec = builder.sourceDec;
            blacked = builder.blacked;
            refuseDisturb = builder.refuseDisturb;
            realFriend = builder.realFriend;
            realNameVisable = builder.realNameVisable;
            stranger = builder.stranger;
            remarkName = builder.remarkName;
            showRealName = builder.showRealName;
            signature = builder.signature;
            bgImg = builder.bgImg;
            age = builder.age;
            height = builder.height;
            weight = builder.weight;
            constellationCode = builder.constellationCode;
            profession = builder.profession;
            professionCode = builder.professionCode;
            income = builder.income;
            incomeCode = builder.incomeCode;
            like = builder.like;
            likeCode = builder.likeCode;
            publicAge = builder.publicAge;
            addByReq = builder.addByReq;
            allowRecommend = builder.allowRecommend;
            searchByEmail = builder.searchByEmail;
            searchByTb = builder.searchByTb;
            searchByPhone = builder.searchByPhone;
            modifyAge = builder.modifyAge;
            modifyGender = builder.modifyGender;
            showMsgDetail = builder.showMsgDetail;
            hadPhone = builder.hadPhone;
            hadTbName = builder.hadTbName;
            hadEmail = builder.hadEmail;
            publicDynamic = builder.publicDynamic;
            publicFriends = builder.publicFriends;
            showAsEnterprise = builder.showAsEnterprise;
            hideFriendMoments = builder.hideFriendMoments;
            notShareMyMoments = builder.notShareMyMoments;
            hideForOthers = builder.hideForOthers;
            unusual = builder.unusual;
            putTop = builder.putTop;
            remarkInfo = builder.remarkInfo;
            // The one field passed through copyOf rather than assigned directly, so the new
            // record's list reference comes from copyOf and not straight from builder.
            remarkPhones = copyOf(builder.remarkPhones);
            publicRealName = builder.publicRealName;
            exposedAlipayAccount = builder.exposedAlipayAccount;
            receiveSocialPush = builder.receiveSocialPush;
            recBirthdayRemind = builder.recBirthdayRemind;
        }
    }

    /**
     * Two records are equal when each of the 63 fields matches the same field of the other; the
     * cached hash value plays no part.
     */
    @Override
    public final boolean equals(Object obj) {
        // The same reference skips all 63 comparisons.
        if (obj == this) {
            return true;
        }
        // Rejects null and every other type. Because the class is final, passing this test means
        // obj is exactly a BaseInfo.
        if (!(obj instanceof BaseInfo)) {
            return false;
        }
        BaseInfo other = (BaseInfo) obj;
        // Compares fields in tag order with the two-argument equals helper inherited from Message
        // and stops at the first mismatch. A difference in userId therefore costs one comparison,
        // while equal records cost all 63. hashCode combines the same 63 fields, so records equal
        // here also hash alike, as long as neither cached its hash before a field was later
        // changed.
        if (!equals(userId, other.userId) || !equals(nickName, other.nickName) || !equals(realName, other.realName) || !equals(gender, other.gender) || !equals(zmCreditText, other.zmCreditText) || !equals(zmCreditUrl, other.zmCreditUrl) || !equals(headImg, other.headImg) || !equals(userGrade, other.userGrade) || !equals(showArea, other.showArea) || !equals(realNameStatus, other.realNameStatus) || !equals(alipayAccount, other.alipayAccount) || !equals(accountType, other.accountType) || !equals(country, other.country) || !equals(province, other.province) || !equals(area, other.area) || !equals(starred, other.starred) || !equals(source, other.source) || !equals(sourceDec, other.sourceDec) || !equals(blacked, other.blacked) || !equals(refuseDisturb, other.refuseDisturb) || !equals(realFriend, other.realFriend) || !equals(realNameVisable, other.realNameVisable) || !equals(stranger, other.stranger) || !equals(remarkName, other.remarkName) || !equals(showRealName, other.showRealName) || !equals(signature, other.signature) || !equals(bgImg, other.bgImg) || !equals(age, other.age) || !equals(height, other.height) || !equals(weight, other.weight) || !equals(constellationCode, other.constellationCode) || !equals(profession, other.profession) || !equals(professionCode, other.professionCode) || !equals(income, other.income) || !equals(incomeCode, other.incomeCode) || !equals(like, other.like) || !equals(likeCode, other.likeCode) || !equals(publicAge, other.publicAge) || !equals(addByReq, other.addByReq) || !equals(allowRecommend, other.allowRecommend) || !equals(searchByEmail, other.searchByEmail) || !equals(searchByTb, other.searchByTb) || !equals(searchByPhone, other.searchByPhone) || !equals(modifyAge, other.modifyAge) || !equals(modifyGender, other.modifyGender) || !equals(showMsgDetail, other.showMsgDetail) || !equals(hadPhone, other.hadPhone) || !equals(hadTbName, other.hadTbName) || !equals(hadEmail, other.hadEmail) || !equals(publicDynamic, other.publicDynamic) || !equals(publicFriends, other.publicFriends) || !equals(showAsEnterprise, other.showAsEnterprise) || !equals(hideFriendMoments, other.hideFriendMoments) || !equals(notShareMyMoments, other.notShareMyMoments) || !equals(hideForOthers, other.hideForOthers) || !equals(unusual, other.unusual) || !equals(putTop, other.putTop) || !equals(remarkInfo, other.remarkInfo) || !equals(remarkPhones, other.remarkPhones) || !equals(publicRealName, other.publicRealName) || !equals(exposedAlipayAccount, other.exposedAlipayAccount) || !equals(receiveSocialPush, other.receiveSocialPush) || !equals(recBirthdayRemind, other.recBirthdayRemind)) {
            return false;
        }
        return true;
    }

    /**
     * Sets the one field whose tag matches, casting value to that field's declared type, and
     * returns this so calls can be chained, e.g. new BaseInfo().fillTagValue(1,
     * id).fillTagValue(16, Boolean.TRUE). A tag outside 1 to 63 matches no case and leaves the
     * record unchanged. A value of the wrong type throws ClassCastException before anything is
     * assigned. A null value sets the field to null for every tag except 59, whose field gets
     * whatever immutableCopyOf returns. The cached hash is not reset.
     */
    public final BaseInfo fillTagValue(int tag, Object value) {
        // The case labels are the literal values of the TAG_ constants, so a tag change must be
        // made in both places.
        switch (tag) {
            case 1:
                userId = (String) value;
                break;
            case 2:
                nickName = (String) value;
                break;
            case 3:
                realName = (String) value;
                break;
            case 4:
                gender = (String) value;
                break;
            case 5:
                zmCreditText = (String) value;
                break;
            case 6:
                zmCreditUrl = (String) value;
                break;
            case 7:
                headImg = (String) value;
                break;
            case 8:
                userGrade = (String) value;
                break;
            case 9:
                showArea = (String) value;
                break;
            case 10:
                realNameStatus = (String) value;
                break;
            case 11:
                alipayAccount = (String) value;
                break;
            case 12:
                accountType = (String) value;
                break;
            case 13:
                country = (String) value;
                break;
            case 14:
                province = (String) value;
                break;
            case 15:
                area = (String) value;
                break;
            // The Boolean cases are tags 16, 19 to 23, 25, 39 to 43, 46 to 49 and 57. Every other
            // case except 59 casts to String.
            case 16:
                starred = (Boolean) value;
                break;
            case 17:
                source = (String) value;
                break;
            case 18:
                sourceDec = (String) value;
                break;
            case 19:
                blacked = (Boolean) value;
                break;
            case 20:
                refuseDisturb = (Boolean) value;
                break;
            case 21:
                realFriend = (Boolean) value;
                break;
            case 22:
                realNameVisable = (Boolean) value;
                break;
            case 23:
                stranger = (Boolean) value;
                break;
            case 24:
                remarkName = (String) value;
                break;
            case 25:
                showRealName = (Boolean) value;
                break;
            case 26:
                signature = (String) value;
                break;
            case 27:
                bgImg = (String) value;
                break;
            case 28:
                age = (String) value;
                break;
            case 29:
                height = (String) value;
                break;
            case 30:
                weight = (String) value;
                break;
            case 31:
                constellationCode = (String) value;
                break;
            case 32:
                profession = (String) value;
                break;
            case 33:
                professionCode = (String) value;
                break;
            case 34:
                income = (String) value;
                break;
            case 35:
                incomeCode = (String) value;
                break;
            case 36:
                like = (String) value;
                break;
            case 37:
                likeCode = (String) value;
                break;
            case 38:
                publicAge = (String) value;
                break;
            case 39:
                addByReq = (Boolean) value;
                break;
            case 40:
                allowRecommend = (Boolean) value;
                break;
            case 41:
                searchByEmail = (Boolean) value;
                break;
            case 42:
                searchByTb = (Boolean) value;
                break;
            case 43:
                searchByPhone = (Boolean) value;
                break;
            case 44:
                modifyAge = (String) value;
                break;
            case 45:
                modifyGender = (String) value;
                break;
            case 46:
                showMsgDetail = (Boolean) value;
                break;
            case 47:
                hadPhone = (Boolean) value;
                break;
            case 48:
                hadTbName = (Boolean) value;
                break;
            case 49:
                hadEmail = (Boolean) value;
                break;
            case 50:
                publicDynamic = (String) value;
                break;
            case 51:
                publicFriends = (String) value;
                break;
            case 52:
                showAsEnterprise = (String) value;
                break;
            case 53:
                hideFriendMoments = (String) value;
                break;
            case 54:
                notShareMyMoments = (String) value;
                break;
            case 55:
                hideForOthers = (String) value;
                break;
            case 56:
                unusual = (String) value;
                break;
            case 57:
                putTop = (Boolean) value;
                break;
            case 58:
                remarkInfo = (String) value;
                break;
            case 59:
                // The only case that does not assign value as it is: the raw List passes through
                // immutableCopyOf, so the field holds what that helper returns. A non-List value
                // throws ClassCastException here.
                remarkPhones = immutableCopyOf((List) value);
                break;
            case 60:
                publicRealName = (String) value;
                break;
            case 61:
                exposedAlipayAccount = (String) value;
                break;
            case 62:
                receiveSocialPush = (String) value;
                break;
            case 63:
                recBirthdayRemind = (String) value;
                break;
        }
        // Returned whether or not a case matched, so the result does not tell the caller if the
        // tag was known.
        return this;
    }

    /**
     * Combines the 63 field hashes in tag order as h = (h + fieldHash) * 37, with the last field
     * added without a final multiply. int overflow wraps around, which only scatters the value
     * further.
     */
    @Override
    public final int hashCode() {
        // Reads the cache kept in the inherited hashCode field; 0 means not yet computed.
        int result = hashCode;
        // A record whose hash comes out as exactly 0 is recomputed on every call, because that
        // value cannot be told apart from an empty cache.
        if (result == 0) {
            int result2;
            // userId starts the chain: its hash, or 0 when null, times 37.
            int hashCode2 = (userId != null ? this.userId.hashCode() : 0) * 37;
            if (nickName != null) {
                result2 = this.nickName.hashCode();
            } else {
                result2 = 0;
            }
            // Each step adds the next field's hash (0 for null) to the running total and then
            // multiplies by 37. Because of the multiply, each field's hash ends up with a
            // different weight, so moving the same value from one field to another usually changes
            // the result.
            hashCode2 = (result2 + hashCode2) * 37;
            if (realName != null) {
                result2 = this.realName.hashCode();
            } else {
                result2 = 0;
            }
            hashCode2 = (result2 + hashCode2) * 37;
            if (gender != null) {
                result2 = this.gender.hashCode();
            } else {
                result2 = 0;
            }
            hashCode2 = (result2 + hashCode2) * 37;
            if (zmCreditText != null) {
                result2 = this.zmCreditText.hashCode();
            } else {
                result2 = 0;
            }
            hashCode2 = (result2 + hashCode2) * 37;
            if (zmCreditUrl != null) {
                result2 = this.zmCreditUrl.hashCode();
            } else {
                result2 = 0;
            }
            hashCode2 = (result2 + hashCode2) * 37;
            if (headImg != null) {
                result2 = this.headImg.hashCode();
            } else {
                result2 = 0;
            }
            hashCode2 = (result2 + hashCode2) * 37;
            if (userGrade != null) {
                result2 = this.userGrade.hashCode();
            } else {
                result2 = 0;
            }
            hashCode2 = (result2 + hashCode2) * 37;
            if (showArea != null) {
                result2 = this.showArea.hashCode();
            } else {
                result2 = 0;
            }
            hashCode2 = (result2 + hashCode2) * 37;
            if (realNameStatus != null) {
                result2 = this.realNameStatus.hashCode();
            } else {
                result2 = 0;
            }
            hashCode2 = (result2 + hashCode2) * 37;
            if (alipayAccount != null) {
                result2 = this.alipayAccount.hashCode();
            } else {
                result2 = 0;
            }
            hashCode2 = (result2 + hashCode2) * 37;
            if (accountType != null) {
                result2 = this.accountType.hashCode();
            } else {
                result2 = 0;
            }
            hashCode2 = (result2 + hashCode2) * 37;
            if (country != null) {
                result2 = this.country.hashCode();
            } else {
                result2 = 0;
            }
            hashCode2 = (result2 + hashCode2) * 37;
            if (province != null) {
                result2 = this.province.hashCode();
            } else {
                result2 = 0;
            }
            hashCode2 = (result2 + hashCode2) * 37;
            if (area != null) {
                result2 = this.area.hashCode();
            } else {
                result2 = 0;
            }
            hashCode2 = (result2 + hashCode2) * 37;
            // Boolean hashes follow Boolean.hashCode: 1231 for true and 1237 for false. A flag set
            // to false therefore still contributes to the total, while a null flag adds 0.
            if (starred != null) {
                result2 = this.starred.hashCode();
            } else {
                result2 = 0;
            }
            hashCode2 = (result2 + hashCode2) * 37;
            if (source != null) {
                result2 = this.source.hashCode();
            } else {
                result2 = 0;
            }
            hashCode2 = (result2 + hashCode2) * 37;
            if (sourceDec != null) {
                result2 = this.sourceDec.hashCode();
            } else {
                result2 = 0;
            }
            hashCode2 = (result2 + hashCode2) * 37;
            if (blacked != null) {
                result2 = this.blacked.hashCode();
            } else {
                result2 = 0;
            }
            hashCode2 = (result2 + hashCode2) * 37;
            if (refuseDisturb != null) {
                result2 = this.refuseDisturb.hashCode();
            } else {
                result2 = 0;
            }
            hashCode2 = (result2 + hashCode2) * 37;
            if (realFriend != null) {
                result2 = this.realFriend.hashCode();
            } else {
                result2 = 0;
            }
            hashCode2 = (result2 + hashCode2) * 37;
            if (realNameVisable != null) {
                result2 = this.realNameVisable.hashCode();
            } else {
                result2 = 0;
            }
            hashCode2 = (result2 + hashCode2) * 37;
            if (stranger != null) {
                result2 = this.stranger.hashCode();
            } else {
                result2 = 0;
            }
            hashCode2 = (result2 + hashCode2) * 37;
            if (remarkName != null) {
                result2 = this.remarkName.hashCode();
            } else {
                result2 = 0;
            }
            hashCode2 = (result2 + hashCode2) * 37;
            if (showRealName != null) {
                result2 = this.showRealName.hashCode();
            } else {
                result2 = 0;
            }
            hashCode2 = (result2 + hashCode2) * 37;
            if (signature != null) {
                result2 = this.signature.hashCode();
            } else {
                result2 = 0;
            }
            hashCode2 = (result2 + hashCode2) * 37;
            if (bgImg != null) {
                result2 = this.bgImg.hashCode();
            } else {
                result2 = 0;
            }
            hashCode2 = (result2 + hashCode2) * 37;
            if (age != null) {
                result2 = this.age.hashCode();
            } else {
                result2 = 0;
            }
            hashCode2 = (result2 + hashCode2) * 37;
            if (height != null) {
                result2 = this.height.hashCode();
            } else {
                result2 = 0;
            }
            hashCode2 = (result2 + hashCode2) * 37;
            if (weight != null) {
                result2 = this.weight.hashCode();
            } else {
                result2 = 0;
            }
            hashCode2 = (result2 + hashCode2) * 37;
            if (constellationCode != null) {
                result2 = this.constellationCode.hashCode();
            } else {
                result2 = 0;
            }
            hashCode2 = (result2 + hashCode2) * 37;
            if (profession != null) {
                result2 = this.profession.hashCode();
            } else {
                result2 = 0;
            }
            hashCode2 = (result2 + hashCode2) * 37;
            if (professionCode != null) {
                result2 = this.professionCode.hashCode();
            } else {
                result2 = 0;
            }
            hashCode2 = (result2 + hashCode2) * 37;
            if (income != null) {
                result2 = this.income.hashCode();
            } else {
                result2 = 0;
            }
            hashCode2 = (result2 + hashCode2) * 37;
            if (incomeCode != null) {
                result2 = this.incomeCode.hashCode();
            } else {
                result2 = 0;
            }
            hashCode2 = (result2 + hashCode2) * 37;
            if (like != null) {
                result2 = this.like.hashCode();
            } else {
                result2 = 0;
            }
            hashCode2 = (result2 + hashCode2) * 37;
            if (likeCode != null) {
                result2 = this.likeCode.hashCode();
            } else {
                result2 = 0;
            }
            hashCode2 = (result2 + hashCode2) * 37;
            if (publicAge != null) {
                result2 = this.publicAge.hashCode();
            } else {
                result2 = 0;
            }
            hashCode2 = (result2 + hashCode2) * 37;
            if (addByReq != null) {
                result2 = this.addByReq.hashCode();
            } else {
                result2 = 0;
            }
            hashCode2 = (result2 + hashCode2) * 37;
            if (allowRecommend != null) {
                result2 = this.allowRecommend.hashCode();
            } else {
                result2 = 0;
            }
            hashCode2 = (result2 + hashCode2) * 37;
            if (searchByEmail != null) {
                result2 = this.searchByEmail.hashCode();
            } else {
                result2 = 0;
            }
            hashCode2 = (result2 + hashCode2) * 37;
            if (searchByTb != null) {
                result2 = this.searchByTb.hashCode();
            } else {
                result2 = 0;
            }
            hashCode2 = (result2 + hashCode2) * 37;
            if (searchByPhone != null) {
                result2 = this.searchByPhone.hashCode();
            } else {
                result2 = 0;
            }
            hashCode2 = (result2 + hashCode2) * 37;
            if (modifyAge != null) {
                result2 = this.modifyAge.hashCode();
            } else {
                result2 = 0;
            }
            hashCode2 = (result2 + hashCode2) * 37;
            if (modifyGender != null) {
                result2 = this.modifyGender.hashCode();
            } else {
                result2 = 0;
            }
            hashCode2 = (result2 + hashCode2) * 37;
            if (showMsgDetail != null) {
                result2 = this.showMsgDetail.hashCode();
            } else {
                result2 = 0;
            }
            hashCode2 = (result2 + hashCode2) * 37;
            if (hadPhone != null) {
                result2 = this.hadPhone.hashCode();
            } else {
                result2 = 0;
            }
            hashCode2 = (result2 + hashCode2) * 37;
            if (hadTbName != null) {
                result2 = this.hadTbName.hashCode();
            } else {
                result2 = 0;
            }
            hashCode2 = (result2 + hashCode2) * 37;
            if (hadEmail != null) {
                result2 = this.hadEmail.hashCode();
            } else {
                result2 = 0;
            }
            hashCode2 = (result2 + hashCode2) * 37;
            if (publicDynamic != null) {
                result2 = this.publicDynamic.hashCode();
            } else {
                result2 = 0;
            }
            hashCode2 = (result2 + hashCode2) * 37;
            if (publicFriends != null) {
                result2 = this.publicFriends.hashCode();
            } else {
                result2 = 0;
            }
            hashCode2 = (result2 + hashCode2) * 37;
            if (showAsEnterprise != null) {
                result2 = this.showAsEnterprise.hashCode();
            } else {
                result2 = 0;
            }
            hashCode2 = (result2 + hashCode2) * 37;
            if (hideFriendMoments != null) {
                result2 = this.hideFriendMoments.hashCode();
            } else {
                result2 = 0;
            }
            hashCode2 = (result2 + hashCode2) * 37;
            if (notShareMyMoments != null) {
                result2 = this.notShareMyMoments.hashCode();
            } else {
                result2 = 0;
            }
            hashCode2 = (result2 + hashCode2) * 37;
            if (hideForOthers != null) {
                result2 = this.hideForOthers.hashCode();
            } else {
                result2 = 0;
            }
            hashCode2 = (result2 + hashCode2) * 37;
            if (unusual != null) {
                result2 = this.unusual.hashCode();
            } else {
                result2 = 0;
            }
            hashCode2 = (result2 + hashCode2) * 37;
            if (putTop != null) {
                result2 = this.putTop.hashCode();
            } else {
                result2 = 0;
            }
            hashCode2 = (result2 + hashCode2) * 37;
            if (remarkInfo != null) {
                result2 = this.remarkInfo.hashCode();
            } else {
                result2 = 0;
            }
            hashCode2 = (result2 + hashCode2) * 37;
            // remarkPhones is the one field whose null case adds 1 instead of 0. By the
            // java.util.List contract an empty list also hashes to 1, so a null and an empty
            // remarkPhones give the same hash.
            if (remarkPhones != null) {
                result2 = this.remarkPhones.hashCode();
            } else {
                // With every field null, the running total stays 0 up to this step and then
                // becomes (1 + 0) * 37 = 37. The next three fields take it to 37 * 37 = 1369, 1369
                // * 37 = 50653 and 50653 * 37 = 1874161. The last field adds 0, so an empty record
                // hashes to 1874161.
                result2 = 1;
            }
            hashCode2 = (result2 + hashCode2) * 37;
            if (publicRealName != null) {
                result2 = this.publicRealName.hashCode();
            } else {
                result2 = 0;
            }
            hashCode2 = (result2 + hashCode2) * 37;
            if (exposedAlipayAccount != null) {
                result2 = this.exposedAlipayAccount.hashCode();
            } else {
                result2 = 0;
            }
            hashCode2 = (result2 + hashCode2) * 37;
            if (receiveSocialPush != null) {
                result2 = this.receiveSocialPush.hashCode();
            } else {
                result2 = 0;
            }
            hashCode2 = (result2 + hashCode2) * 37;
            if (recBirthdayRemind != null) {
                result2 = this.recBirthdayRemind.hashCode();
            } else {
                result2 = 0;
            }
            // The last field is added but not multiplied. Starting from the empty-record total,
            // setting only recBirthdayRemind to "a" (String hash 97) gives 1874161 + 97 = 1874258.
            result = result2 + hashCode2;
            // Stores the result so later calls return it without rehashing. Direct field writes or
            // fillTagValue calls after this point leave the stored value unchanged.
            hashCode = result;
        }
        // Either the freshly computed value or the one cached by an earlier call.
        return result;
    }
}
