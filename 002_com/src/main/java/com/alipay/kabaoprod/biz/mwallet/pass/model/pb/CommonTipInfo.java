/*
 * Holds five optional string fields as a Wire protobuf message, each addressed by a numeric tag
 * from 1 to 5. A decoder can set fields one tag at a time through fillTagValue, and the copy
 * constructor duplicates another instance. equals and hashCode walk the same five fields in tag
 * order, so equal instances hash alike. The hash is cached in the inherited hashCode field the
 * first time it is computed, so every field should be set before hashCode is first called.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;

@SuppressWarnings("all")
public final class CommonTipInfo extends Message {
    public static final String DEFAULT_LOGO = "";
    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_SECONDTITLE = "";
    public static final String DEFAULT_JUMPURL = "";
    public static final String DEFAULT_EXTINFO = "";
    /**
     * These tag numbers must match the case labels in fillTagValue; renumbering one without the
     * other sends values into the wrong field.
     */
    public static final int TAG_LOGO = 1;
    public static final int TAG_TITLE = 2;
    public static final int TAG_SECONDTITLE = 3;
    public static final int TAG_JUMPURL = 4;
    public static final int TAG_EXTINFO = 5;
    public String logo;
    public String title;
    public String secondTitle;
    public String jumpUrl;
    public String extInfo;

    /**
     * Every field starts null; the DEFAULT constants are not applied here.
     */
    public CommonTipInfo() {
    }

    public CommonTipInfo(CommonTipInfo commonTipInfo) {
        super();
        // A null source yields an empty instance instead of throwing.
        if (commonTipInfo == null) {
            return;
        }
        this.logo = commonTipInfo.logo;
        this.title = commonTipInfo.title;
        this.secondTitle = commonTipInfo.secondTitle;
        this.jumpUrl = commonTipInfo.jumpUrl;
        this.extInfo = commonTipInfo.extInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CommonTipInfo)) {
            return false;
        }
        CommonTipInfo commonTipInfo = (CommonTipInfo) obj;
        return equals(this.logo, commonTipInfo.logo) && equals(this.title, commonTipInfo.title) && equals(this.secondTitle, commonTipInfo.secondTitle) && equals(this.jumpUrl, commonTipInfo.jumpUrl) && equals(this.extInfo, commonTipInfo.extInfo);
    }

    /**
     * Stores obj in the field that matches tag and returns this so calls can be chained. An
     * unknown tag is ignored, a null obj clears the field, and a non-String obj throws
     * ClassCastException.
     */
    public final CommonTipInfo fillTagValue(int tag, Object obj) {
        switch (tag) {
            case 1:
                this.logo = (String) obj;
                break;
            case 2:
                this.title = (String) obj;
                break;
            case 3:
                this.secondTitle = (String) obj;
                break;
            case 4:
                this.jumpUrl = (String) obj;
                break;
            case 5:
                this.extInfo = (String) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        // Zero means the hash has not been computed yet, so an instance whose fields all hash to
        // zero, such as one with every field null, recomputes on each call.
        if (result == 0) {
            // Each step multiplies the running value by 37 and adds the next field's hash, with
            // null counting as 0; int overflow wraps silently.
            int hashCode = ((this.logo != null ? this.logo.hashCode() : 0) * 37) + (this.title != null ? this.title.hashCode() : 0);
            int hashCode2 = hashCode * 37;
            String second = this.secondTitle;
            int hashCode3 = (hashCode2 + (second != null ? second.hashCode() : 0)) * 37;
            String jump = this.jumpUrl;
            int hashCode4 = (hashCode3 + (jump != null ? jump.hashCode() : 0)) * 37;
            String ext = this.extInfo;
            result = hashCode4 + (ext != null ? ext.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }
}
