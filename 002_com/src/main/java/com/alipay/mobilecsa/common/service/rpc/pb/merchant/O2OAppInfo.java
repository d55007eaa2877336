/*
 * Models a Wire protobuf message describing an app entry with six string fields: id, title, icon,
 * slogan, url and type. The tags do not follow declaration order. The copy constructor, equals,
 * fillTagValue and hashCode all walk the fields by tag, from appId 1 through type 6. A decoder
 * fills one field per fillTagValue call, and the first nonzero hashCode result is cached in the
 * inherited hashCode field.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.merchant;

import com.squareup.wire.Message;

public final class O2OAppInfo extends Message {

    public static final String DEFAULT_APPID = "";
    public static final String DEFAULT_ICON = "";
    public static final String DEFAULT_SLOGAN = "";
    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_TYPE = "";
    public static final String DEFAULT_URL = "";
    /**
     * The tag numbers run appId 1, title 2, icon 3, slogan 4, url 5, type 6. The case labels in
     * fillTagValue repeat them as literals.
     */
    public static final int TAG_APPID = 1;
    public static final int TAG_ICON = 3;
    public static final int TAG_SLOGAN = 4;
    public static final int TAG_TITLE = 2;
    public static final int TAG_TYPE = 6;
    public static final int TAG_URL = 5;
    public String appId;
    public String icon;
    public String slogan;
    public String title;
    public String type;
    public String url;

    public O2OAppInfo() {
    }

    /**
     * Copies the field references from the source in tag order. Passing null yields an instance
     * with every field null.
     */
    public O2OAppInfo(O2OAppInfo o2OAppInfo) {
        super();
        if (o2OAppInfo != null) {
            this.appId = o2OAppInfo.appId;
            this.title = o2OAppInfo.title;
            this.icon = o2OAppInfo.icon;
            this.slogan = o2OAppInfo.slogan;
            this.url = o2OAppInfo.url;
            this.type = o2OAppInfo.type;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof O2OAppInfo)) {
            return false;
        }
        O2OAppInfo o2OAppInfo = (O2OAppInfo) obj;
        return equals(this.appId, o2OAppInfo.appId) && equals(this.title, o2OAppInfo.title) && equals(this.icon, o2OAppInfo.icon) && equals(this.slogan, o2OAppInfo.slogan) && equals(this.url, o2OAppInfo.url) && equals(this.type, o2OAppInfo.type);
    }

    /**
     * Returns this so calls can be chained. An unknown tag changes nothing, and a non-String value
     * throws ClassCastException.
     */
    public final O2OAppInfo fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.appId = (String) obj;
                break;
            case 2:
                this.title = (String) obj;
                break;
            case 3:
                this.icon = (String) obj;
                break;
            case 4:
                this.slogan = (String) obj;
                break;
            case 5:
                this.url = (String) obj;
                break;
            case 6:
                this.type = (String) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        int hashCode = this.hashCode;
        // The hash is only computed while the cached value is zero. A result of zero, for example
        // when every field is null, is stored but still triggers recomputation on the next call.
        if (hashCode == 0) {
            int hashCode2;
            if (this.appId != null) {
                hashCode2 = this.appId.hashCode();
            } else {
                hashCode2 = 0;
            }
            // This is a polynomial hash with multiplier 37. With only title set to "a" (hash 97),
            // the result is 97 * 37^4 = 97 * 1874161 = 181793617.
            int i2 = hashCode2 * 37;
            if (this.title != null) {
                hashCode2 = this.title.hashCode();
            } else {
                hashCode2 = 0;
            }
            i2 = (i2 + hashCode2) * 37;
            if (this.icon != null) {
                hashCode2 = this.icon.hashCode();
            } else {
                hashCode2 = 0;
            }
            i2 = (i2 + hashCode2) * 37;
            if (this.slogan != null) {
                hashCode2 = this.slogan.hashCode();
            } else {
                hashCode2 = 0;
            }
            i2 = (i2 + hashCode2) * 37;
            if (this.url != null) {
                hashCode2 = this.url.hashCode();
            } else {
                hashCode2 = 0;
            }
            i2 = (i2 + hashCode2) * 37;
            if (this.type != null) {
                i = this.type.hashCode();
            }
            hashCode = i2 + i;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
