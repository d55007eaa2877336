/*
 * Wire protocol-buffer message for an ad space, where each field has a TAG_ constant holding its
 * field number and a DEFAULT_ constant holding its default. Values are set by tag through
 * fillTagValue or copied through the copy constructor. equals and hashCode both cover all eight
 * fields, and hashCode keeps its result in the hashCode field inherited from Message.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.model;

import com.squareup.wire.Message;

public final class ADSpacePB extends Message {

    public static final String DEFAULT_TITLECOLOR = "";

    public static final String DEFAULT_ADSPACEID = "";

    public static final String DEFAULT_COVERIMAGE = "";

    public static final String DEFAULT_JUMPURL = "";

    public static final String DEFAULT_TITLE = "";

    public static final String DEFAULT_SUBTITLE = "";

    public static final String DEFAULT_SUBTITLECOLOR = "";

    /**
     * Row index is the only Integer field, so its default is 0 rather than an empty string.
     */
    public static final Integer DEFAULT_ROWINDEX = 0;

    /**
     * Tag numbers do not follow declaration order: title color is 6, between subtitle 5 and
     * subtitle color 7; fillTagValue's case labels must stay equal to these values.
     */
    public static final int TAG_TITLECOLOR = 6;

    public static final int TAG_ADSPACEID = 1;

    public static final int TAG_COVERIMAGE = 2;

    public static final int TAG_JUMPURL = 3;

    public static final int TAG_TITLE = 4;

    public static final int TAG_SUBTITLE = 5;

    public static final int TAG_SUBTITLECOLOR = 7;

    public static final int TAG_ROWINDEX = 8;

    public String adSpaceId;

    public String coverImage;

    public String jumpUrl;

    public String title;

    public String subTitle;

    public String titleColor;

    public String subTitleColor;

    public Integer rowIndex;

    public ADSpacePB() {}

    /**
     * Copies the eight field references from source; a null source leaves every field null.
     */
    public ADSpacePB(ADSpacePB source) {
        super();
        if (source == null) {
            return;
        }
        this.adSpaceId = source.adSpaceId;
        this.coverImage = source.coverImage;
        this.jumpUrl = source.jumpUrl;
        this.title = source.title;
        this.subTitle = source.subTitle;
        this.titleColor = source.titleColor;
        this.subTitleColor = source.subTitleColor;
        this.rowIndex = source.rowIndex;
    }

    /**
     * Compares the eight fields pairwise through the two-argument equals helper from Message; null
     * or any non-ADSpacePB object is never equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof ADSpacePB))
            return false;
        ADSpacePB that = (ADSpacePB) other;
        return (equals(this.adSpaceId, that.adSpaceId))
                && (equals(this.coverImage, that.coverImage))
                && (equals(this.jumpUrl, that.jumpUrl))
                && (equals(this.title, that.title))
                && (equals(this.subTitle, that.subTitle))
                && (equals(this.titleColor, that.titleColor))
                && (equals(this.subTitleColor, that.subTitleColor))
                && (equals(this.rowIndex, that.rowIndex));
    }

    /**
     * Stores value in the field whose tag matches and returns this so calls can chain; an unknown
     * tag changes nothing. Tags 1 to 7 cast to String and tag 8 casts to Integer, so a value of
     * the wrong type throws ClassCastException. For example, fillTagValue(6, "red") sets
     * titleColor.
     */
    public final ADSpacePB fillTagValue(int tag, Object value) {
        switch (tag) {
        case 1:
            this.adSpaceId = ((String) value);
            break;
        case 2:
            this.coverImage = ((String) value);
            break;
        case 3:
            this.jumpUrl = ((String) value);
            break;
        case 4:
            this.title = ((String) value);
            break;
        case 5:
            this.subTitle = ((String) value);
            break;
        case 6:
            this.titleColor = ((String) value);
            break;
        case 7:
            this.subTitleColor = ((String) value);
            break;
        case 8:
            this.rowIndex = ((Integer) value);
        }
        return this;
    }

    /**
     * A cached 0 means not yet computed; otherwise each field's hash, or 0 for null, is folded in
     * as 37 * result + h. With only rowIndex = 1 set, every earlier step stays 0 and the result is
     * 37 * 0 + 1 = 1. A computed result of 0 is recomputed on every call.
     */
    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = this.adSpaceId != null ? this.adSpaceId.hashCode() : 0;
            result = 37 * result + (this.coverImage != null ? this.coverImage.hashCode() : 0);
            result = 37 * result + (this.jumpUrl != null ? this.jumpUrl.hashCode() : 0);
            result = 37 * result + (this.title != null ? this.title.hashCode() : 0);
            result = 37 * result + (this.subTitle != null ? this.subTitle.hashCode() : 0);
            result = 37 * result + (this.titleColor != null ? this.titleColor.hashCode() : 0);
            result = 37 * result + (this.subTitleColor != null ? this.subTitleColor.hashCode() : 0);
            result = 37 * result + (this.rowIndex != null ? this.rowIndex.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }
}
