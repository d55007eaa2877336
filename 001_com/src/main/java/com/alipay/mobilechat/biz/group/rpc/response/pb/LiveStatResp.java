/*
 * Holds the result of a live-stream statistics request as a Wire protobuf message: a success flag
 * and result code and text, counts and amounts carried as strings, status, video URL, live time,
 * reply files, and the user's head image, nick name, key, memo and id. Each field has a fixed tag.
 * That tag is used in three places: the field's ProtoField annotation, a TAG_ constant, and a case
 * in fillTagValue, which sets one field by tag. equals and hashCode cover all seventeen fields in
 * tag order, and hashCode caches its result in the Message base field.
 */
package com.alipay.mobilechat.biz.group.rpc.response.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class LiveStatResp extends Message {
    /**
     * Per-field defaults. The instance fields are not initialised from them and stay null until
     * set. The string defaults are all empty, and the Boolean default is false.
     */
    public static final String DEFAULT_HEADIMG = "";
    public static final String DEFAULT_LIVEKEY = "";
    public static final String DEFAULT_LIVEMEMO = "";
    /**
     * Declared without an initialiser and assigned in the static block below, as is
     * DEFAULT_RESULTCODE.
     */
    public static final Integer DEFAULT_LIVETIME;
    public static final String DEFAULT_NICKNAME = "";
    public static final String DEFAULT_PRAISECOUNT = "";
    public static final String DEFAULT_REPLYFILES = "";
    public static final Integer DEFAULT_RESULTCODE;
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_REWARDAMOUNT = "";
    public static final String DEFAULT_REWARDCOUNT = "";
    public static final String DEFAULT_STATUS = "";
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    public static final String DEFAULT_TOTALREWARDAMOUNT = "";
    public static final String DEFAULT_USERID = "";
    public static final String DEFAULT_VODURL = "";
    public static final String DEFAULT_WATCHERCOUNT = "";
    /**
     * Protobuf field numbers. Each must equal the tag in the matching ProtoField annotation and
     * the case in fillTagValue. Changing one of the three alone makes them disagree.
     */
    public static final int TAG_HEADIMG = 13;
    public static final int TAG_LIVEKEY = 15;
    public static final int TAG_LIVEMEMO = 16;
    public static final int TAG_LIVETIME = 11;
    public static final int TAG_NICKNAME = 14;
    public static final int TAG_PRAISECOUNT = 5;
    public static final int TAG_REPLYFILES = 12;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_REWARDAMOUNT = 8;
    public static final int TAG_REWARDCOUNT = 6;
    public static final int TAG_STATUS = 9;
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_TOTALREWARDAMOUNT = 7;
    public static final int TAG_USERID = 17;
    public static final int TAG_VODURL = 10;
    public static final int TAG_WATCHERCOUNT = 4;
    /**
     * Tags run from 1 to 17 with none repeated. Types are STRING for most fields, INT32 for
     * resultCode and liveTime, and BOOL for success. A null field means the value is absent.
     */
    @ProtoField(tag = 13, type = Message.Datatype.STRING)
    public String headImg;
    @ProtoField(tag = 15, type = Message.Datatype.STRING)
    public String liveKey;
    @ProtoField(tag = 16, type = Message.Datatype.STRING)
    public String liveMemo;
    @ProtoField(tag = 11, type = Message.Datatype.INT32)
    public Integer liveTime;
    @ProtoField(tag = 14, type = Message.Datatype.STRING)
    public String nickName;
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public String praiseCount;
    @ProtoField(tag = 12, type = Message.Datatype.STRING)
    public String replyFiles;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public Integer resultCode;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String resultDesc;
    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public String rewardAmount;
    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public String rewardCount;
    @ProtoField(tag = 9, type = Message.Datatype.STRING)
    public String status;
    @ProtoField(tag = 1, type = Message.Datatype.BOOL)
    public Boolean success;
    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public String totalRewardAmount;
    @ProtoField(tag = 17, type = Message.Datatype.STRING)
    public String userId;
    @ProtoField(tag = 10, type = Message.Datatype.STRING)
    public String vodUrl;
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String watcherCount;
    
    static {
        // Both Integer defaults are 0.
        DEFAULT_RESULTCODE = Integer.valueOf(0);
        DEFAULT_LIVETIME = Integer.valueOf(0);
    }
    
    /**
     * Leaves every field null; fields are filled through fillTagValue or by direct assignment.
     */
    public LiveStatResp() {
    }
    
    /**
     * Copies references field by field. The values are immutable String, Integer and Boolean
     * objects, so sharing them is harmless.
     */
    public LiveStatResp(LiveStatResp message) {
        super();
        // A null source gives an instance whose fields are all null, the same as the no-argument
        // constructor.
        if (message != null) {
            this.success = message.success;
            this.resultCode = message.resultCode;
            this.resultDesc = message.resultDesc;
            this.watcherCount = message.watcherCount;
            this.praiseCount = message.praiseCount;
            this.rewardCount = message.rewardCount;
            this.totalRewardAmount = message.totalRewardAmount;
            this.rewardAmount = message.rewardAmount;
            this.status = message.status;
            this.vodUrl = message.vodUrl;
            this.liveTime = message.liveTime;
            this.replyFiles = message.replyFiles;
            this.headImg = message.headImg;
            this.nickName = message.nickName;
            this.liveKey = message.liveKey;
            this.liveMemo = message.liveMemo;
            this.userId = message.userId;
        }
    }
    
    /**
     * Two instances are equal only when every field matches; two nulls count as a match.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LiveStatResp)) {
            return false;
        }
        LiveStatResp other = (LiveStatResp) obj;
        // The base class's static equals(Object, Object) compares each pair null-safely. The &&
        // chain stops at the first field that differs, checking in tag order.
        return equals(this.success, other.success) && equals(this.resultCode, other.resultCode) && equals(this.resultDesc, other.resultDesc) && equals(this.watcherCount, other.watcherCount) && equals(this.praiseCount, other.praiseCount) && equals(this.rewardCount, other.rewardCount) && equals(this.totalRewardAmount, other.totalRewardAmount) && equals(this.rewardAmount, other.rewardAmount) && equals(this.status, other.status) && equals(this.vodUrl, other.vodUrl) && equals(this.liveTime, other.liveTime) && equals(this.replyFiles, other.replyFiles) && equals(this.headImg, other.headImg) && equals(this.nickName, other.nickName) && equals(this.liveKey, other.liveKey) && equals(this.liveMemo, other.liveMemo) && equals(this.userId, other.userId);
    }
    
    /**
     * Sets the single field whose tag is given and returns this, so calls can be chained.
     */
    public final LiveStatResp fillTagValue(int tag, Object obj) {
        // An unknown tag, such as 0 or 18, matches no case and leaves the message unchanged.
        switch (tag) {
            case 1:
                // A value of the wrong type, for example a String for tag 1, throws
                // ClassCastException. A null value clears the field.
                this.success = (Boolean) obj;
                break;
            case 2:
                this.resultCode = (Integer) obj;
                break;
            case 3:
                this.resultDesc = (String) obj;
                break;
            case 4:
                this.watcherCount = (String) obj;
                break;
            case 5:
                this.praiseCount = (String) obj;
                break;
            case 6:
                this.rewardCount = (String) obj;
                break;
            case 7:
                this.totalRewardAmount = (String) obj;
                break;
            case 8:
                this.rewardAmount = (String) obj;
                break;
            case 9:
                this.status = (String) obj;
                break;
            case 10:
                this.vodUrl = (String) obj;
                break;
            case 11:
                this.liveTime = (Integer) obj;
                break;
            case 12:
                this.replyFiles = (String) obj;
                break;
            case 13:
                this.headImg = (String) obj;
                break;
            case 14:
                this.nickName = (String) obj;
                break;
            case 15:
                this.liveKey = (String) obj;
                break;
            case 16:
                this.liveMemo = (String) obj;
                break;
            case 17:
                this.userId = (String) obj;
                break;
        }
        return this;
    }
    
    /**
     * Combines the field hashes in tag order. A null field contributes 0, and the running total is
     * multiplied by 37 before each next field is added, with int overflow simply wrapping.
     * Example: if only userId is set, the result equals userId.hashCode(). If only success is set,
     * its hash 1231 is multiplied by 37 sixteen times.
     */
    public final int hashCode() {
        // A nonzero cached value is returned at once. Zero means "not computed yet", so a message
        // whose real hash is 0 recomputes it on every call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int result2;
        int result3;
        int result4;
        int result5;
        int result6;
        int result7;
        int result8;
        int result9;
        int result10;
        int result11;
        int result12;
        int result13;
        int result14;
        int result15;
        int result16;
        if (this.success != null) {
            result2 = this.success.hashCode();
        } else {
            result2 = 0;
        }
        if (this.resultCode != null) {
            result3 = this.resultCode.hashCode();
        } else {
            result3 = 0;
        }
        // The first step folds two fields at once: success hash times 37, plus resultCode hash,
        // times 37.
        int result17 = (result3 + (result2 * 37)) * 37;
        if (this.resultDesc != null) {
            result4 = this.resultDesc.hashCode();
        } else {
            result4 = 0;
        }
        int result18 = (result17 + result4) * 37;
        if (this.watcherCount != null) {
            result5 = this.watcherCount.hashCode();
        } else {
            result5 = 0;
        }
        int result19 = (result18 + result5) * 37;
        if (this.praiseCount != null) {
            result6 = this.praiseCount.hashCode();
        } else {
            result6 = 0;
        }
        int result20 = (result19 + result6) * 37;
        if (this.rewardCount != null) {
            result7 = this.rewardCount.hashCode();
        } else {
            result7 = 0;
        }
        int result21 = (result20 + result7) * 37;
        if (this.totalRewardAmount != null) {
            result8 = this.totalRewardAmount.hashCode();
        } else {
            result8 = 0;
        }
        int result22 = (result21 + result8) * 37;
        if (this.rewardAmount != null) {
            result9 = this.rewardAmount.hashCode();
        } else {
            result9 = 0;
        }
        int result23 = (result22 + result9) * 37;
        if (this.status != null) {
            result10 = this.status.hashCode();
        } else {
            result10 = 0;
        }
        int result24 = (result23 + result10) * 37;
        if (this.vodUrl != null) {
            result11 = this.vodUrl.hashCode();
        } else {
            result11 = 0;
        }
        int result25 = (result24 + result11) * 37;
        if (this.liveTime != null) {
            result12 = this.liveTime.hashCode();
        } else {
            result12 = 0;
        }
        int result26 = (result25 + result12) * 37;
        if (this.replyFiles != null) {
            result13 = this.replyFiles.hashCode();
        } else {
            result13 = 0;
        }
        int result27 = (result26 + result13) * 37;
        if (this.headImg != null) {
            result14 = this.headImg.hashCode();
        } else {
            result14 = 0;
        }
        int result28 = (result27 + result14) * 37;
        if (this.nickName != null) {
            result15 = this.nickName.hashCode();
        } else {
            result15 = 0;
        }
        int result29 = (result28 + result15) * 37;
        if (this.liveKey != null) {
            result16 = this.liveKey.hashCode();
        } else {
            result16 = 0;
        }
        int result30 = (result29 + result16) * 37;
        if (this.liveMemo != null) {
            // result is reused here as scratch for the last two fields, since the cached value it
            // held was 0.
            result = this.liveMemo.hashCode();
        } else {
            result = 0;
        }
        int result31 = result30 + result;
        int result32 = result31 * 37;
        if (this.userId != null) {
            result = this.userId.hashCode();
        } else {
            result = 0;
        }
        // The cache is not reset when a field changes later, so set all fields before the first
        // hashCode call.
        this.hashCode = result32 + result;
        return result32 + result;
    }
}
