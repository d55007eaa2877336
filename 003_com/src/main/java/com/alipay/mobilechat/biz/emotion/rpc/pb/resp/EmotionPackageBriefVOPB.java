/*
 * Describes one emotion package in brief for a protobuf reply: eleven fields with tags 1 to 11,
 * covering an id, a name, file ids, a flag, a state, a short description, a price, a creation time
 * as a string, a score and a type. Values arrive by tag through fillTagValue or are taken over
 * from another instance by the copy constructor. equals compares all eleven fields and hashCode
 * folds them in the same tag order, so equal briefs hash alike. The computed hash is kept in the
 * inherited hashCode field and reused while it is nonzero.
 */
package com.alipay.mobilechat.biz.emotion.rpc.pb.resp;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class EmotionPackageBriefVOPB extends Message {
    /**
     * Per-field defaults: the four Integer ones are 0 and the strings are empty. No field is
     * initialised from them, so unset fields read null.
     */
    public static final Integer DEFAULT_FLAG = Integer.valueOf(0);
    public static final String DEFAULT_GMTCREATE = "";
    public static final String DEFAULT_ICONFID = "";
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_PACKAGEFID = "";
    public static final String DEFAULT_PACKAGEID = "";
    public static final String DEFAULT_PRICE = "";
    public static final Integer DEFAULT_SCORE = Integer.valueOf(0);
    public static final String DEFAULT_SHORTDESC = "";
    public static final Integer DEFAULT_STATE = Integer.valueOf(0);
    public static final Integer DEFAULT_TYPE = Integer.valueOf(0);
    public static final int TAG_FLAG = 4;
    public static final int TAG_GMTCREATE = 9;
    public static final int TAG_ICONFID = 6;
    public static final int TAG_NAME = 2;
    public static final int TAG_PACKAGEFID = 3;
    public static final int TAG_PACKAGEID = 1;
    public static final int TAG_PRICE = 8;
    public static final int TAG_SCORE = 10;
    public static final int TAG_SHORTDESC = 7;
    public static final int TAG_STATE = 5;
    public static final int TAG_TYPE = 11;
    /**
     * flag, state, score and type are INT32 on the wire but held as boxed Integer, so null can
     * stand for unset.
     */
    @ProtoField(tag = 4, type = Datatype.INT32)

    public Integer flag;
    /**
     * The creation time is kept as a plain string; this class does no parsing or format checking
     * on it.
     */
    @ProtoField(tag = 9, type = Datatype.STRING)

    public String gmtCreate;
    @ProtoField(tag = 6, type = Datatype.STRING)

    public String iconFid;
    @ProtoField(tag = 2, type = Datatype.STRING)

    public String name;
    @ProtoField(tag = 3, type = Datatype.STRING)

    public String packageFid;
    @ProtoField(tag = 1, type = Datatype.STRING)

    public String packageId;
    /**
     * The price is a string field; this class does no numeric handling of it.
     */
    @ProtoField(tag = 8, type = Datatype.STRING)

    public String price;
    @ProtoField(tag = 10, type = Datatype.INT32)

    public Integer score;
    @ProtoField(tag = 7, type = Datatype.STRING)

    public String shortDesc;
    @ProtoField(tag = 5, type = Datatype.INT32)

    public Integer state;
    @ProtoField(tag = 11, type = Datatype.INT32)

    public Integer type;

    /**
     * Copies all eleven references from source. Integer and String are immutable, so the copy
     * shares no mutable state with source. A null source gives an all-null instance.
     */
    public EmotionPackageBriefVOPB(EmotionPackageBriefVOPB source) {
        super();
        if (source != null) {
            this.packageId = source.packageId;
            this.name = source.name;
            this.packageFid = source.packageFid;
            this.flag = source.flag;
            this.state = source.state;
            this.iconFid = source.iconFid;
            this.shortDesc = source.shortDesc;
            this.price = source.price;
            this.gmtCreate = source.gmtCreate;
            this.score = source.score;
            this.type = source.type;
        }
    }

    public EmotionPackageBriefVOPB() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EmotionPackageBriefVOPB)) {
            return false;
        }
        EmotionPackageBriefVOPB emotionPackageBriefVOPB = (EmotionPackageBriefVOPB) obj;
        // Returns false at the first differing field. Fields are checked in the same order
        // hashCode folds them, keeping the two consistent.
        if (!equals(this.packageId, emotionPackageBriefVOPB.packageId) || !equals(this.name, emotionPackageBriefVOPB.name) || !equals(this.packageFid, emotionPackageBriefVOPB.packageFid) || !equals(this.flag, emotionPackageBriefVOPB.flag) || !equals(this.state, emotionPackageBriefVOPB.state) || !equals(this.iconFid, emotionPackageBriefVOPB.iconFid) || !equals(this.shortDesc, emotionPackageBriefVOPB.shortDesc) || !equals(this.price, emotionPackageBriefVOPB.price) || !equals(this.gmtCreate, emotionPackageBriefVOPB.gmtCreate) || !equals(this.score, emotionPackageBriefVOPB.score) || !equals(this.type, emotionPackageBriefVOPB.type)) {
            return false;
        }
        return true;
    }

    /**
     * The switch covers tags 1 to 11; any other tag is ignored and this is still returned. A
     * wrong-class value throws ClassCastException at the cast, before the field changes.
     */
    public final EmotionPackageBriefVOPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_PACKAGEID:
                this.packageId = (String) value;
                break;
            case TAG_NAME:
                this.name = (String) value;
                break;
            case TAG_PACKAGEFID:
                this.packageFid = (String) value;
                break;
            case TAG_FLAG:
                this.flag = (Integer) value;
                break;
            case TAG_STATE:
                this.state = (Integer) value;
                break;
            case TAG_ICONFID:
                this.iconFid = (String) value;
                break;
            case TAG_SHORTDESC:
                this.shortDesc = (String) value;
                break;
            case TAG_PRICE:
                this.price = (String) value;
                break;
            case TAG_GMTCREATE:
                this.gmtCreate = (String) value;
                break;
            case TAG_SCORE:
                this.score = (Integer) value;
                break;
            case TAG_TYPE:
                this.type = (Integer) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        // Zero doubles as the not-computed marker, so an instance whose hash is truly 0 recomputes
        // every time. Field writes after caching do not refresh the value.
        if (result != 0) {
            return result;
        }
        int nameHash;
        int packageFidHash;
        int flagHash;
        int stateHash;
        int iconFidHash;
        int shortDescHash;
        int priceHash;
        int gmtCreateHash;
        int scoreHash;
        int typeHash;
        // Each step multiplies the running total by 37 and adds the next field's hash in tag
        // order, with null adding 0. With only score = 2 set, everything before it is 0, so
        // afterScore = 2*37 = 74, and type adds 0 for a result of 74. With only type = 2 set, the
        // result is just 2.
        int afterPackageId = (this.packageId != null ? this.packageId.hashCode() : 0) * 37;
        if (this.name != null) {
            nameHash = this.name.hashCode();
        } else {
            nameHash = 0;
        }
        int afterName = (nameHash + afterPackageId) * 37;
        if (this.packageFid != null) {
            packageFidHash = this.packageFid.hashCode();
        } else {
            packageFidHash = 0;
        }
        int afterPackageFid = (packageFidHash + afterName) * 37;
        if (this.flag != null) {
            flagHash = this.flag.hashCode();
        } else {
            flagHash = 0;
        }
        int afterFlag = (flagHash + afterPackageFid) * 37;
        if (this.state != null) {
            stateHash = this.state.hashCode();
        } else {
            stateHash = 0;
        }
        int afterState = (stateHash + afterFlag) * 37;
        if (this.iconFid != null) {
            iconFidHash = this.iconFid.hashCode();
        } else {
            iconFidHash = 0;
        }
        int afterIconFid = (iconFidHash + afterState) * 37;
        if (this.shortDesc != null) {
            shortDescHash = this.shortDesc.hashCode();
        } else {
            shortDescHash = 0;
        }
        int afterShortDesc = (shortDescHash + afterIconFid) * 37;
        if (this.price != null) {
            priceHash = this.price.hashCode();
        } else {
            priceHash = 0;
        }
        int afterPrice = (priceHash + afterShortDesc) * 37;
        if (this.gmtCreate != null) {
            gmtCreateHash = this.gmtCreate.hashCode();
        } else {
            gmtCreateHash = 0;
        }
        int afterGmtCreate = (gmtCreateHash + afterPrice) * 37;
        if (this.score != null) {
            scoreHash = this.score.hashCode();
        } else {
            scoreHash = 0;
        }
        // int overflow wraps silently. packageId is multiplied by 37 ten times (about 4.8e15), so
        // any packageId with a nonzero hash goes past the int range.
        int afterScore = (scoreHash + afterGmtCreate) * 37;
        if (this.type != null) {
            typeHash = this.type.hashCode();
        } else {
            typeHash = 0;
        }
        int computed = typeHash + afterScore;
        this.hashCode = computed;
        return computed;
    }
}
