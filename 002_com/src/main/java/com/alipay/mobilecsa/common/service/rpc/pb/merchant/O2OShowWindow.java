/*
 * Defines a Wire protobuf message with six string fields and one untyped list, extInfo, numbered
 * by tags 1 to 7. Fields are set one tag at a time through fillTagValue or cloned with the copy
 * constructor. equals compares all seven fields in tag order, and hashCode combines them in the
 * same order and caches the result.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.merchant;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class O2OShowWindow extends Message {
    public static final String DEFAULT_COVERIMAGE = "";
    /**
     * extInfo and its default use a raw List, so nothing here restricts the element type.
     */
    public static final List DEFAULT_EXTINFO = Collections.emptyList();
    public static final String DEFAULT_LOGOURL = "";
    public static final String DEFAULT_SLOGAN = "";
    public static final String DEFAULT_SUBTITLE = "";
    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_URL = "";
    public static final int TAG_COVERIMAGE = 1;
    public static final int TAG_EXTINFO = 7;
    public static final int TAG_LOGOURL = 2;
    public static final int TAG_SLOGAN = 5;
    public static final int TAG_SUBTITLE = 4;
    public static final int TAG_TITLE = 3;
    public static final int TAG_URL = 6;
    public String coverImage;
    public List extInfo;
    public String logoUrl;
    public String slogan;
    public String subTitle;
    public String title;
    public String url;

    public O2OShowWindow() {
    }

    /**
     * A null source leaves every field null. Only extInfo passes through Message.copyOf, and the
     * six strings are assigned directly.
     */
    public O2OShowWindow(O2OShowWindow source) {
        super();
        if (source != null) {
            this.coverImage = source.coverImage;
            this.logoUrl = source.logoUrl;
            this.title = source.title;
            this.subTitle = source.subTitle;
            this.slogan = source.slogan;
            this.url = source.url;
            this.extInfo = Message.copyOf(source.extInfo);
        }
    }

    /**
     * Tags 1 to 7 map to fields in the same order as the TAG_ constants. Any other tag is ignored,
     * and the method returns this either way.
     */
    public final O2OShowWindow fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.coverImage = (String) value;
                break;
            case 2:
                this.logoUrl = (String) value;
                break;
            case 3:
                this.title = (String) value;
                break;
            case 4:
                this.subTitle = (String) value;
                break;
            case 5:
                this.slogan = (String) value;
                break;
            case 6:
                this.url = (String) value;
                break;
            case 7:
                // immutableCopyOf is applied to the incoming list, so extInfo never holds the
                // caller's own list object.
                this.extInfo = immutableCopyOf((List) value);
                break;
            default:
                break;
        }
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof O2OShowWindow)) {
            return false;
        }
        O2OShowWindow o2OShowWindow = (O2OShowWindow) obj;
        if (equals(this.coverImage, o2OShowWindow.coverImage) && equals(this.logoUrl, o2OShowWindow.logoUrl) && equals(this.title, o2OShowWindow.title) && equals(this.subTitle, o2OShowWindow.subTitle) && equals(this.slogan, o2OShowWindow.slogan) && equals(this.url, o2OShowWindow.url) && equals(this.extInfo, o2OShowWindow.extInfo)) {
            return true;
        }
        return false;
    }

    /**
     * Returns the cached value when it is nonzero. Otherwise it computes the hash and stores it
     * for later calls.
     */
    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int i = 0;
        int result2 = this.coverImage != null ? this.coverImage.hashCode() : 0;
        int result3 = this.logoUrl != null ? this.logoUrl.hashCode() : 0;
        int result4 = this.title != null ? this.title.hashCode() : 0;
        int result5 = this.subTitle != null ? this.subTitle.hashCode() : 0;
        int result6 = this.slogan != null ? this.slogan.hashCode() : 0;
        if (this.url != null) {
            i = this.url.hashCode();
        }
        // Expanded, this is ((((((coverImage*37 + logoUrl)*37 + title)*37 + subTitle)*37 +
        // slogan)*37 + url)*37) + extInfo, with int overflow wrapping. A null extInfo counts 1 and
        // other nulls count 0, so an instance with every field null hashes to 1.
        int result7 = (this.extInfo != null ? this.extInfo.hashCode() : 1) + ((((((result5 + ((result4 + ((result3 + (result2 * 37)) * 37)) * 37)) * 37) + result6) * 37) + i) * 37);
        this.hashCode = result7;
        return result7;
    }
}
