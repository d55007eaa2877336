/*
 * Holds the summary header of a sub-list query reply as a Wire protobuf message: a scene's name,
 * pictures and start date, incoming and outgoing counts and amounts, and a success flag, code and
 * description. Each public field is bound to a protobuf tag by its ProtoField annotation.
 * fillTagValue writes a value into the field for a given tag. equals and hashCode cover the same
 * eleven fields, and hashCode caches its result in the inherited hashCode field.
 */
package com.alipay.mobilebill.common.service.model.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class QuerySubListBasicRes extends Message {

    /**
     * Default values for unset fields; no constructor here assigns them, so the fields of a new
     * instance start as null rather than these values.
     */
    public static final String DEFAULT_BACKGROUDPIC = "";
    public static final Integer DEFAULT_CODE = 0;
    public static final String DEFAULT_DESC = "";
    public static final String DEFAULT_SCENENAME = "";
    public static final String DEFAULT_SCENEPIC = "";
    public static final String DEFAULT_STARTDATE = "";
    public static final Boolean DEFAULT_SUCC = false;
    public static final String DEFAULT_TOTALINAMOUNT = "";
    public static final Integer DEFAULT_TOTALINNUM = 0;
    public static final String DEFAULT_TOTALOUTAMOUNT = "";
    public static final Integer DEFAULT_TOTALOUTNUM = 0;
    /**
     * These tag numbers match the ProtoField annotations below; tags 9 to 11 are not used by any
     * field, so fillTagValue ignores them.
     */
    public static final int TAG_BACKGROUDPIC = 7;
    public static final int TAG_CODE = 13;
    public static final int TAG_DESC = 14;
    public static final int TAG_SCENENAME = 1;
    public static final int TAG_SCENEPIC = 6;
    public static final int TAG_STARTDATE = 8;
    public static final int TAG_SUCC = 12;
    public static final int TAG_TOTALINAMOUNT = 3;
    public static final int TAG_TOTALINNUM = 2;
    public static final int TAG_TOTALOUTAMOUNT = 5;
    public static final int TAG_TOTALOUTNUM = 4;
    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public String backgroudPic;
    @ProtoField(tag = 13, type = Message.Datatype.INT32)
    public Integer code;
    @ProtoField(tag = 14, type = Message.Datatype.STRING)
    public String desc;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String sceneName;
    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public String scenePic;
    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public String startDate;
    @ProtoField(tag = 12, type = Message.Datatype.BOOL)
    public Boolean succ;
    /**
     * Amounts travel as STRING fields while the matching counts (totalInNum, totalOutNum) are
     * INT32, so amount text is carried as received and not parsed here.
     */
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String totalInAmount;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public Integer totalInNum;
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public String totalOutAmount;
    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public Integer totalOutNum;

    /**
     * Leaves every field null; a caller fills fields directly or through fillTagValue.
     */
    public QuerySubListBasicRes() {
    }

    /**
     * Copies all eleven field references from message; String, Integer and Boolean are immutable,
     * so sharing them is harmless. A null argument gives an instance whose fields are all null,
     * just like the no-argument constructor.
     */
    public QuerySubListBasicRes(QuerySubListBasicRes message) {
        super();
        if (message != null) {
            this.sceneName = message.sceneName;
            this.totalInNum = message.totalInNum;
            this.totalInAmount = message.totalInAmount;
            this.totalOutNum = message.totalOutNum;
            this.totalOutAmount = message.totalOutAmount;
            this.scenePic = message.scenePic;
            this.backgroudPic = message.backgroudPic;
            this.startDate = message.startDate;
            this.succ = message.succ;
            this.code = message.code;
            this.desc = message.desc;
        }
    }

    /**
     * The class is final, so the instanceof check accepts only another QuerySubListBasicRes. The
     * inherited two-argument equals helper compares the fields in tag order, and the chain stops
     * at the first field that differs.
     */
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof QuerySubListBasicRes)) {
            return false;
        }
        QuerySubListBasicRes o = (QuerySubListBasicRes) other;
        if (!equals(this.sceneName, o.sceneName) || !equals(this.totalInNum, o.totalInNum) || !equals(this.totalInAmount, o.totalInAmount) || !equals(this.totalOutNum, o.totalOutNum) || !equals(this.totalOutAmount, o.totalOutAmount) || !equals(this.scenePic, o.scenePic) || !equals(this.backgroudPic, o.backgroudPic) || !equals(this.startDate, o.startDate) || !equals(this.succ, o.succ) || !equals(this.code, o.code) || !equals(this.desc, o.desc)) {
            return false;
        }
        return true;
    }

    /**
     * Stores value in the field bound to tag and returns this, so calls can be chained. Each value
     * is cast to its field's type, so a value of the wrong type throws ClassCastException, and a
     * null value clears the field. An unknown tag such as 9 or 99 falls to the default case and
     * changes nothing.
     */
    public final QuerySubListBasicRes fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.sceneName = (String) value;
                return this;
            case 2:
                this.totalInNum = (Integer) value;
                return this;
            case 3:
                this.totalInAmount = (String) value;
                return this;
            case 4:
                this.totalOutNum = (Integer) value;
                return this;
            case 5:
                this.totalOutAmount = (String) value;
                return this;
            case 6:
                this.scenePic = (String) value;
                return this;
            case 7:
                this.backgroudPic = (String) value;
                return this;
            case 8:
                this.startDate = (String) value;
                return this;
            case 12:
                this.succ = (Boolean) value;
                return this;
            case 13:
                this.code = (Integer) value;
                return this;
            case 14:
                this.desc = (String) value;
                return this;
            default:
                return this;
        }
    }

    public final int hashCode() {
        // descHash is preset to 0 here, so its null check below needs no else branch; every other
        // field hash is set on both branches.
        int descHash = 0;
        // Zero means the hash has not been computed yet, so a message whose hash really is 0 is
        // recomputed on every call. The stored value is not reset when a public field is changed
        // after the first call.
        int result = this.hashCode;
        if (result == 0) {
            int sceneNameHash;
            int totalInNumHash;
            int totalInAmountHash;
            int totalOutNumHash;
            int totalOutAmountHash;
            int scenePicHash;
            int backgroudPicHash;
            int startDateHash;
            int succHash;
            int codeHash;
            // Each null field contributes 0 to the combined hash.
            if (this.sceneName != null) {
                sceneNameHash = this.sceneName.hashCode();
            } else {
                sceneNameHash = 0;
            }
            if (this.totalInNum != null) {
                totalInNumHash = this.totalInNum.hashCode();
            } else {
                totalInNumHash = 0;
            }
            if (this.totalInAmount != null) {
                totalInAmountHash = this.totalInAmount.hashCode();
            } else {
                totalInAmountHash = 0;
            }
            if (this.totalOutNum != null) {
                totalOutNumHash = this.totalOutNum.hashCode();
            } else {
                totalOutNumHash = 0;
            }
            if (this.totalOutAmount != null) {
                totalOutAmountHash = this.totalOutAmount.hashCode();
            } else {
                totalOutAmountHash = 0;
            }
            if (this.scenePic != null) {
                scenePicHash = this.scenePic.hashCode();
            } else {
                scenePicHash = 0;
            }
            if (this.backgroudPic != null) {
                backgroudPicHash = this.backgroudPic.hashCode();
            } else {
                backgroudPicHash = 0;
            }
            if (this.startDate != null) {
                startDateHash = this.startDate.hashCode();
            } else {
                startDateHash = 0;
            }
            if (this.succ != null) {
                succHash = this.succ.hashCode();
            } else {
                succHash = 0;
            }
            if (this.code != null) {
                codeHash = this.code.hashCode();
            } else {
                codeHash = 0;
            }
            if (this.desc != null) {
                descHash = this.desc.hashCode();
            }
            // Folds the field hashes in tag order with multiplier 37, and the int arithmetic wraps
            // on overflow. Example: if only succ is true (Boolean hash 1231), the result is 1231 *
            // 37 * 37 = 1,685,239, because code and desc each add 0 after one more multiplication.
            result = (((((((((((((((((((sceneNameHash * 37) + totalInNumHash) * 37) + totalInAmountHash) * 37) + totalOutNumHash) * 37) + totalOutAmountHash) * 37) + scenePicHash) * 37) + backgroudPicHash) * 37) + startDateHash) * 37) + succHash) * 37) + codeHash) * 37) + descHash;
            this.hashCode = result;
        }
        return result;
    }
}
