/*
 * Holds the settings for one share channel as a Wire message: channel id, target link, title,
 * description and an isDefault flag, tagged 1 to 5. fillTagValue fills a decoded instance. equals
 * and hashCode cover the five fields in tag order, and hashCode keeps its result in the inherited
 * hashCode field.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.model;

import com.squareup.wire.Message;

public final class ShareChannelParamPB extends Message {
    public static final String DEFAULT_CHANNELID = "";
    public static final String DEFAULT_DESC = "";
    /**
     * isDefault is a Boolean object, so besides true and false it is null until it is set.
     * DEFAULT_ISDEFAULT holds false but is never assigned here.
     */
    public static final Boolean DEFAULT_ISDEFAULT = Boolean.valueOf(false);
    public static final String DEFAULT_TARGETURL = "";
    public static final String DEFAULT_TITLE = "";
    public static final int TAG_CHANNELID = 1;
    public static final int TAG_DESC = 4;
    public static final int TAG_ISDEFAULT = 5;
    public static final int TAG_TARGETURL = 2;
    public static final int TAG_TITLE = 3;
    public String channelId;
    public String desc;
    public Boolean isDefault;
    public String targetUrl;
    public String title;

    public ShareChannelParamPB() {
    }

    /**
     * Two messages are equal only when channelId, targetUrl, title, desc and isDefault all match
     * under the inherited two-argument equals, checked in that order and stopping at the first
     * mismatch. Anything not of this class gives false.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ShareChannelParamPB)) {
            return false;
        }
        ShareChannelParamPB shareChannelParamPB = (ShareChannelParamPB) obj;
        if (!(equals(this.channelId, shareChannelParamPB.channelId) && equals(this.targetUrl, shareChannelParamPB.targetUrl) && equals(this.title, shareChannelParamPB.title) && equals(this.desc, shareChannelParamPB.desc) && equals(this.isDefault, shareChannelParamPB.isDefault))) {
            z = false;
        }
        return z;
    }

    /**
     * Tags 1 to 4 take String values and tag 5 takes a Boolean. A mismatched type throws
     * ClassCastException, and an unknown tag leaves every field as it was; this is returned in all
     * cases.
     */
    public final ShareChannelParamPB fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.channelId = (String) obj;
                break;
            case 2:
                this.targetUrl = (String) obj;
                break;
            case 3:
                this.title = (String) obj;
                break;
            case 4:
                this.desc = (String) obj;
                break;
            case 5:
                this.isDefault = (Boolean) obj;
                break;
        }
        return this;
    }

    /**
     * Returns the cached hash if it is nonzero. Otherwise it sums the field hashes, multiplying
     * the total by 37 before each next field and counting null as 0. With only isDefault set to
     * true, the result is Boolean.TRUE's hash, 1231, because every earlier term is 0.
     */
    @Override
    public final int hashCode() {
        int hashCode;
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int hashCode2;
        if (this.channelId != null) {
            hashCode2 = this.channelId.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode2 *= 37;
        if (this.targetUrl != null) {
            hashCode = this.targetUrl.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode2 = (hashCode + hashCode2) * 37;
        if (this.title != null) {
            hashCode = this.title.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode2 = (hashCode + hashCode2) * 37;
        if (this.desc != null) {
            hashCode = this.desc.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode2 = (hashCode + hashCode2) * 37;
        if (this.isDefault != null) {
            hashCode = this.isDefault.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode += hashCode2;
        this.hashCode = hashCode;
        return hashCode;
    }

    /**
     * Copies the five references from the source; with a null source all fields stay null.
     */
    public ShareChannelParamPB(ShareChannelParamPB shareChannelParamPB) {
        super();
        if (shareChannelParamPB != null) {
            this.channelId = shareChannelParamPB.channelId;
            this.targetUrl = shareChannelParamPB.targetUrl;
            this.title = shareChannelParamPB.title;
            this.desc = shareChannelParamPB.desc;
            this.isDefault = shareChannelParamPB.isDefault;
        }
    }
}
