/*
 * Holds a response message describing a scene summary: a name, counts and amounts in and out, two
 * picture strings, a start date, and a success flag with a code and description. Amounts and the
 * date are carried as strings, while counts and the code are Integer. Fields are filled directly,
 * by tag through fillTagValue, or from another instance by the copy constructor. equals and
 * hashCode cover all eleven fields in the same order. The hash is cached after first use, so all
 * fields should be set before it is read.
 */
package com.alipay.mobilebill.common.service.model.pb;

import com.squareup.wire.Message;

public final class QuerySubListBasicRes extends Message {
    public static final String DEFAULT_BACKGROUDPIC = "";
    public static final Integer DEFAULT_CODE = Integer.valueOf(0);
    public static final String DEFAULT_DESC = "";
    public static final String DEFAULT_SCENENAME = "";
    public static final String DEFAULT_SCENEPIC = "";
    public static final String DEFAULT_STARTDATE = "";
    public static final Boolean DEFAULT_SUCC = Boolean.valueOf(false);
    public static final String DEFAULT_TOTALINAMOUNT = "";
    public static final Integer DEFAULT_TOTALINNUM = Integer.valueOf(0);
    public static final String DEFAULT_TOTALOUTAMOUNT = "";
    public static final Integer DEFAULT_TOTALOUTNUM = Integer.valueOf(0);
    /**
     * Tags are not in field order. Tags 1 to 8 cover the scene data, nothing uses 9 to 11, and 12
     * to 14 hold the status fields succ, code and desc.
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
    public String backgroudPic;
    public Integer code;
    public String desc;
    public String sceneName;
    public String scenePic;
    public String startDate;
    public Boolean succ;
    public String totalInAmount;
    public Integer totalInNum;
    public String totalOutAmount;
    public Integer totalOutNum;

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof QuerySubListBasicRes) {
            QuerySubListBasicRes o = (QuerySubListBasicRes) other;
            // Comparison stops at the first differing field, checked in tag order from sceneName
            // to desc.
            if (equals(this.sceneName, o.sceneName) && equals(this.totalInNum, o.totalInNum) && equals(this.totalInAmount, o.totalInAmount) && equals(this.totalOutNum, o.totalOutNum) && equals(this.totalOutAmount, o.totalOutAmount) && equals(this.scenePic, o.scenePic) && equals(this.backgroudPic, o.backgroudPic) && equals(this.startDate, o.startDate) && equals(this.succ, o.succ) && equals(this.code, o.code) && equals(this.desc, o.desc)) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        int i = 1;
        int result = this.hashCode;
        // The cached value is only reused when it is nonzero, so a result of 0 is recomputed each
        // time.
        if (result == 0) {
            int hashCode;
            int hashCode2;
            int i2;
            int hashCode3;
            int hashCode4;
            if (this.sceneName != null) {
                hashCode = this.sceneName.hashCode();
            } else {
                hashCode = 0;
            }
            // The locals i2, i10, i11 and hashCode4 are reused as running totals. Each step is
            // (field hash + previous total) * 37, with null fields adding 0, walking the fields in
            // tag order.
            int i10 = hashCode * 37;
            if (this.totalInNum != null) {
                hashCode2 = this.totalInNum.hashCode();
            } else {
                hashCode2 = 0;
            }
            i2 = (hashCode2 + i10) * 37;
            if (this.totalInAmount != null) {
                hashCode3 = this.totalInAmount.hashCode();
            } else {
                hashCode3 = 0;
            }
            int i11 = (hashCode3 + i2) * 37;
            if (this.totalOutNum != null) {
                hashCode4 = this.totalOutNum.hashCode();
            } else {
                hashCode4 = 0;
            }
            i2 = (hashCode4 + i11) * 37;
            if (this.totalOutAmount != null) {
                hashCode4 = this.totalOutAmount.hashCode();
            } else {
                hashCode4 = 0;
            }
            i10 = (hashCode4 + i2) * 37;
            if (this.scenePic != null) {
                hashCode4 = this.scenePic.hashCode();
            } else {
                hashCode4 = 0;
            }
            i2 = (hashCode4 + i10) * 37;
            if (this.backgroudPic != null) {
                hashCode4 = this.backgroudPic.hashCode();
            } else {
                hashCode4 = 0;
            }
            i11 = (hashCode4 + i2) * 37;
            if (this.startDate != null) {
                hashCode4 = this.startDate.hashCode();
            } else {
                hashCode4 = 0;
            }
            i10 = (hashCode4 + i11) * 37;
            // Boolean.hashCode is 1231 for true and 1237 for false, so a set succ always changes
            // the total compared with null.
            if (this.succ != null) {
                hashCode4 = this.succ.hashCode();
            } else {
                hashCode4 = 0;
            }
            i11 = (hashCode4 + i10) * 37;
            if (this.code != null) {
                hashCode4 = this.code.hashCode();
            } else {
                hashCode4 = 0;
            }
            i2 = (hashCode4 + i11) * 37;
            if (this.desc == null) {
                i = 0;
            } else {
                i = this.desc.hashCode();
            }
            // desc is added last without a final multiply, so a message with only desc = "a"
            // yields 97. A lone sceneName is multiplied by 37 ten times, and int overflow simply
            // wraps.
            result = i2 + i;
            this.hashCode = result;
        }
        return result;
    }

    /**
     * Only tags 1 to 8 and 12 to 14 are handled, so 9 to 11 and any other tag are silently
     * ignored. Each cast must match the field type; a String passed for tag 2 throws
     * ClassCastException.
     */
    public QuerySubListBasicRes fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.sceneName = (String) value;
                break;
            case 2:
                this.totalInNum = (Integer) value;
                break;
            case 3:
                this.totalInAmount = (String) value;
                break;
            case 4:
                this.totalOutNum = (Integer) value;
                break;
            case 5:
                this.totalOutAmount = (String) value;
                break;
            case 6:
                this.scenePic = (String) value;
                break;
            case 7:
                this.backgroudPic = (String) value;
                break;
            case 8:
                this.startDate = (String) value;
                break;
            case 12:
                this.succ = (Boolean) value;
                break;
            // These two labels use the constants while the others use literals; the values are the
            // same.
            case TAG_CODE /*13*/:
                this.code = (Integer) value;
                break;
            case TAG_DESC /*14*/:
                this.desc = (String) value;
                break;
        }
        return this;
    }

    public QuerySubListBasicRes() {
    }

    /**
     * A null source leaves every field null. Otherwise each field is assigned from the source;
     * since String, Integer and Boolean are immutable, the two instances hold no mutable state in
     * common.
     */
    public QuerySubListBasicRes(QuerySubListBasicRes builder) {
        super();
        if (builder != null) {
            this.sceneName = builder.sceneName;
            this.totalInNum = builder.totalInNum;
            this.totalInAmount = builder.totalInAmount;
            this.totalOutNum = builder.totalOutNum;
            this.totalOutAmount = builder.totalOutAmount;
            this.scenePic = builder.scenePic;
            this.backgroudPic = builder.backgroudPic;
            this.startDate = builder.startDate;
            this.succ = builder.succ;
            this.code = builder.code;
            this.desc = builder.desc;
        }
    }
}
