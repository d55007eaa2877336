/*
 * Holds one protobuf message describing a mark for a home widget: the widget id, a Boolean mark
 * flag, and type, style, tag and label strings. Fields are set directly, copied from another
 * instance or filled one tag at a time by fillTagValue. equals compares all six fields in turn.
 * hashCode folds the same six values into a cached number. Tags run from 6 to 11, so the
 * constants, the annotations and the switch cases have to stay in step.
 */
package com.alipay.mobilewealth.biz.service.gw.model.home;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class WealthHomeMarkInfoPB extends Message {

    /**
     * These defaults are not assigned by the constructors here, so a new message has mark and
     * markStyle null, not false and point.
     */
    public static final Boolean DEFAULT_MARK = Boolean.valueOf(false);
    public static final String DEFAULT_MARKLABLE = "";
    public static final String DEFAULT_MARKSTYLE = "point";
    public static final String DEFAULT_MARKTAG = "";
    public static final String DEFAULT_MARKTYPE = "";
    public static final String DEFAULT_WIDGETID = "";

    /**
     * Each TAG_ value matches its field's ProtoField tag and its case in fillTagValue; changing
     * one without the others misroutes values.
     */
    public static final int TAG_MARK = 7;
    public static final int TAG_MARKLABLE = 11;
    public static final int TAG_MARKSTYLE = 9;
    public static final int TAG_MARKTAG = 10;
    public static final int TAG_MARKTYPE = 8;
    public static final int TAG_WIDGETID = 6;

    @ProtoField(tag = 7, type = Message.Datatype.BOOL)
    public Boolean mark;

    @ProtoField(tag = 11, type = Message.Datatype.STRING)
    public String markLable;

    @ProtoField(tag = 9, type = Message.Datatype.STRING)
    public String markStyle;

    @ProtoField(tag = 10, type = Message.Datatype.STRING)
    public String markTag;

    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public String markType;

    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public String widgetId;

    public WealthHomeMarkInfoPB() {
    }

    /**
     * A null source gives a message with all fields null; otherwise the six references are copied
     * one by one.
     */
    public WealthHomeMarkInfoPB(WealthHomeMarkInfoPB that) {
        super();
        if (that == null) {
            return;
        }
        this.widgetId = that.widgetId;
        this.mark = that.mark;
        this.markType = that.markType;
        this.markStyle = that.markStyle;
        this.markTag = that.markTag;
        this.markLable = that.markLable;
    }

    /**
     * The instanceof check makes null return false; each field pair goes through the inherited
     * null-aware equals, stopping at the first mismatch.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof WealthHomeMarkInfoPB)) {
            return false;
        }
        WealthHomeMarkInfoPB that = (WealthHomeMarkInfoPB) obj;
        return equals(this.widgetId, that.widgetId) && equals(this.mark, that.mark) && equals(this.markType, that.markType) && equals(this.markStyle, that.markStyle) && equals(this.markTag, that.markTag) && equals(this.markLable, that.markLable);
    }

    /**
     * Tag 7 needs a Boolean and the others a String, or the cast throws ClassCastException.
     * Unknown tags leave the message unchanged, and this same instance is returned.
     */
    public final WealthHomeMarkInfoPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 6:
                this.widgetId = ((String) value);
                break;
            case 7:
                this.mark = ((Boolean) value);
                break;
            case 8:
                this.markType = ((String) value);
                break;
            case 9:
                this.markStyle = ((String) value);
                break;
            case 10:
                this.markTag = ((String) value);
                break;
            case 11:
                this.markLable = ((String) value);
        }
        return this;
    }

    /**
     * Each null field contributes 0, and the result is stored in the inherited hashCode field, so
     * it is computed once unless it comes out as 0.
     */
    public final int hashCode() {
        int i = this.hashCode;
        if (i == 0) {
            int i2;
            int j = this.widgetId != null ? this.widgetId.hashCode() : 0;
            if (this.mark != null) {
                i2 = this.mark.hashCode();
            } else {
                i2 = 0;
            }
            int k;
            if (this.markType != null) {
                k = this.markType.hashCode();
            } else {
                k = 0;
            }
            int m;
            if (this.markStyle != null) {
                m = this.markStyle.hashCode();
            } else {
                m = 0;
            }
            int n;
            if (this.markTag != null) {
                n = this.markTag.hashCode();
            } else {
                n = 0;
            }
            int i1;
            if (this.markLable != null) {
                i1 = this.markLable.hashCode();
            } else {
                i1 = 0;
            }
            // Folds the six hashes as ((((widgetId * 37 + mark) * 37 + markType) * 37 + markStyle)
            // * 37 + markTag) * 37 + markLable; with only markLable set, hashing to h, the result
            // is h.
            i = (i1 + ((((((k + (i2 + j * 37) * 37) * 37 + m) * 37 + n) * 37))));
            this.hashCode = i;
        }
        return i;
    }
}
