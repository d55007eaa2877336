/*
 * Holds one ad slot as a Wire protobuf message: seven string fields and one int32 row index, each
 * bound to a wire tag by its ProtoField annotation. Values arrive either one tag at a time through
 * fillTagValue or all at once through the copy constructor. equals and hashCode compare every
 * field, and the hash is kept in the hashCode field inherited from Message.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.model;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 广告资源位PB对象
 * 
 */
public final class ADSpacePB extends Message {

    /**
     * None of these defaults is assigned by either constructor, so a new instance starts with
     * every field null rather than these values.
     */
    public static final String DEFAULT_ADSPACEID = "";
    public static final String DEFAULT_COVERIMAGE = "";
    public static final String DEFAULT_JUMPURL = "";
    public static final String DEFAULT_SUBTITLE = "";
    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_TITLECOLOR = "";
    public static final String DEFAULT_SUBTITLECOLOR = "";
    public static final Integer DEFAULT_ROWINDEX = 0;

    /**
     * 广告id
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String adSpaceId;
    /**
     * 封面URL
     */
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String coverImage;
    /**
     * 跳转URL
     */
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String jumpUrl;
    /**
     * 主标题内容
     */
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String title;
    /**
     * 副标题
     */
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public String subTitle;
    /**
     * 主标题颜色
     */
    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public String titleColor;
    /**
     * 副标题颜色
     */
    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public String subTitleColor;
    /**
     * 行索引
     */
    @ProtoField(tag = 8, type = Message.Datatype.INT32)
    public Integer rowIndex;

    /**
     * Each constant must equal the tag in the matching field's ProtoField annotation; fillTagValue
     * switches on these, so a mismatch would write a value into the wrong field.
     */
    public static final int TAG_ADSPACEID = 1;
    public static final int TAG_COVERIMAGE = 2;
    public static final int TAG_JUMPURL = 3;
    public static final int TAG_TITLE = 4;
    public static final int TAG_SUBTITLE = 5;
    public static final int TAG_TITLECOLOR = 6;
    public static final int TAG_SUBTITLECOLOR = 7;
    public static final int TAG_ROWINDEX = 8;


    public ADSpacePB() {
        super();
    }

    /**
     * Sets the single field named by tag and returns this, so calls can be chained. An unknown tag
     * falls to the default branch and changes nothing. The value must have the field's Java type
     * or the cast throws ClassCastException.
     */
    public final ADSpacePB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_ADSPACEID:
                this.adSpaceId = (String) value;
                break;
            case TAG_COVERIMAGE:
                this.coverImage = (String) value;
                break;
            case TAG_JUMPURL:
                this.jumpUrl = (String) value;
                break;
            case TAG_TITLE:
                this.title = (String) value;
                break;
            case TAG_SUBTITLE:
                this.subTitle = (String) value;
                break;
            case TAG_TITLECOLOR:
                this.titleColor = (String) value;
                break;
            case TAG_SUBTITLECOLOR:
                this.subTitleColor = (String) value;
                break;
            // Only an Integer fits here; a Long or other Number throws ClassCastException.
            case TAG_ROWINDEX:
                this.rowIndex = (Integer) value;
                break;
            default:
                break;
        }
        return this;
    }

    /**
     * A null source gives an instance with all fields null. Otherwise each field reference is
     * copied from the source as it stands.
     */
    public ADSpacePB(ADSpacePB builder) {
        super();
        if (builder != null) {
            this.adSpaceId = builder.adSpaceId;
            this.coverImage = builder.coverImage;
            this.jumpUrl = builder.jumpUrl;
            this.title = builder.title;
            this.subTitle = builder.subTitle;
            this.titleColor = builder.titleColor;
            this.subTitleColor = builder.subTitleColor;
            this.rowIndex = builder.rowIndex;
        }
    }

    /**
     * Two instances are equal only when all eight fields match, with each pair compared through
     * the inherited equals helper on Message.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof ADSpacePB)) {
            return false;
        } else {
            ADSpacePB other = (ADSpacePB) obj;
            return equals(adSpaceId, other.adSpaceId) && equals(coverImage, other.coverImage)
                   && equals(jumpUrl, other.jumpUrl) && equals(title, other.title)
                   && equals(subTitle, other.subTitle) && equals(titleColor, other.titleColor)
                   && equals(subTitleColor, other.subTitleColor) && equals(rowIndex, other.rowIndex);
        }
    }

    /**
     * Folds the fields in declaration order with multiplier 37, counting a null field as 0. If
     * only rowIndex is set to 2, result stays 0 through the seven strings and ends as 0 * 37 + 2 =
     * 2.
     */
    @Override
    public final int hashCode() {
        int result = hashCode;
        // Zero means nothing is cached yet, so a hash that works out to 0 is recomputed on every
        // call. A field set after the first nonzero result is not reflected in later calls.
        if (result == 0) {
            result = adSpaceId != null ? adSpaceId.hashCode() : 0;
            result = result * 37 + (coverImage != null ? coverImage.hashCode() : 0);
            result = result * 37 + (jumpUrl != null ? jumpUrl.hashCode() : 0);
            result = result * 37 + (title != null ? title.hashCode() : 0);
            result = result * 37 + (subTitle != null ? subTitle.hashCode() : 0);
            result = result * 37 + (titleColor != null ? titleColor.hashCode() : 0);
            result = result * 37 + (subTitleColor != null ? subTitleColor.hashCode() : 0);
            result = result * 37 + (rowIndex != null ? rowIndex.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

}
