/*
 * Wire protobuf message with seven optional string fields: title, desc, icon and two label/action
 * button pairs; ShareCodeEncodePbRequest nests it as field 3. Fields are set directly or by tag
 * number through fillTagValue. equals compares them one by one, and hashCode computes a hash once
 * and caches it in the inherited hashCode field. The copy constructor copies each field, and since
 * strings are immutable the copy does not change with the source.
 */
package com.alipay.mobilecodec.service.shakecode.encode;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ShareCodeData extends Message {

    /**
     * The constructors shown never assign these DEFAULT_ constants, so a new instance holds null
     * in every field.
     */
    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_DESC  = "";
    public static final String DEFAULT_ICON  = "";
    public static final String DEFAULT_BTN1  = "";
    public static final String DEFAULT_BTN1A = "";
    public static final String DEFAULT_BTN2  = "";
    public static final String DEFAULT_BTN2A = "";

    public static final int    TAG_TITLE     = 1;
    public static final int    TAG_DESC      = 2;
    public static final int    TAG_ICON      = 3;
    public static final int    TAG_BTN1      = 4;
    public static final int    TAG_BTN1A     = 5;
    public static final int    TAG_BTN2      = 6;
    public static final int    TAG_BTN2A     = 7;


    // *************************************************
    // 标题
    // *************************************************
    @ProtoField(tag = TAG_TITLE, type = Datatype.STRING)
    public String title;

    // *************************************************
    // 副标题
    // *************************************************
    @ProtoField(tag = TAG_DESC, type = Datatype.STRING)
    public String desc;

    // *************************************************
    // icon url
    // *************************************************
    @ProtoField(tag = TAG_ICON, type = Datatype.STRING)
    public String icon;

    // *************************************************
    // 按钮1文字
    // *************************************************
    @ProtoField(tag = TAG_BTN1, type = Datatype.STRING)
    public String btn1;

    // *************************************************
    // 按钮1Action
    // *************************************************
    @ProtoField(tag = TAG_BTN1A, type = Datatype.STRING)
    public String btn1A;

    // *************************************************
    // 按钮2文字
    // *************************************************
    @ProtoField(tag = TAG_BTN2, type = Datatype.STRING)
    public String btn2;

    // *************************************************
    // 按钮2Action
    // *************************************************
    @ProtoField(tag = TAG_BTN2A, type = Datatype.STRING)
    public String btn2A;

    public ShareCodeData() {
    }

    /**
     * A null source gives an instance with every field null rather than an exception.
     */
    public ShareCodeData(ShareCodeData other) {
        super();
        if (other == null) {
            return;
        }
        title = other.title;
        desc = other.desc;
        icon = other.icon;
        btn1 = other.btn1;
        btn1A = other.btn1A;
        btn2 = other.btn2;
        btn2A = other.btn2A;
    }

    /**
     * Objects of any other type are never equal; otherwise all seven fields must match pairwise
     * through the inherited two-argument equals helper.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ShareCodeData)) return false;
        ShareCodeData that = (ShareCodeData) o;
        return equals(title, that.title)
                && equals(desc, that.desc)
                && equals(icon, that.icon)
                && equals(btn1, that.btn1)
                && equals(btn1A, that.btn1A)
                && equals(btn2, that.btn2)
                && equals(btn2A, that.btn2A)
                ;
    }

    @Override
    public int hashCode() {
        // The hash is computed only while the cached value is 0, then stored, so fields changed
        // after the first call are not reflected; example with only btn2 = "a" ("a".hashCode() is
        // 97): the steps give 0,0,0,0,0,97, then 97*37 = 3589, which is cached; a result of 0 (all
        // fields null) is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = result * 37 + (title != null ? title.hashCode() : 0);
            result = result * 37 + (desc != null ? desc.hashCode() : 0);
            result = result * 37 + (icon != null ? icon.hashCode() : 0);
            result = result * 37 + (btn1 != null ? btn1.hashCode() : 0);
            result = result * 37 + (btn1A != null ? btn1A.hashCode() : 0);
            result = result * 37 + (btn2 != null ? btn2.hashCode() : 0);
            result = result * 37 + (btn2A != null ? btn2A.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Sets the field whose tag matches and returns this so calls can be chained; an unknown tag
     * changes nothing, a null value clears the field, and a non-String value throws
     * ClassCastException.
     */
    public ShareCodeData fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_TITLE:
                this.title = (String) value;
                break;
            case TAG_DESC:
                this.desc = (String) value;
                break;
            case TAG_ICON:
                this.icon = (String) value;
                break;
            case TAG_BTN1:
                this.btn1 = (String) value;
                break;
            case TAG_BTN1A:
                this.btn1A = (String) value;
                break;
            case TAG_BTN2:
                this.btn2 = (String) value;
                break;
            case TAG_BTN2A:
                this.btn2A = (String) value;
                break;
        }
        return this;
    }
}
