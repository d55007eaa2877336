/*
 * Holds a tip entry as a Wire protobuf message with four string fields: logo, title, second title
 * and jump URL, tagged 1 to 4. Decoding sets the fields one at a time through fillTagValue, and
 * the copy constructor duplicates another instance. equals and hashCode use all four fields in tag
 * order, and the hash is cached in the hashCode field inherited from Message.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class CommonTipInfo extends Message {
    /**
     * These defaults are empty strings, but the fields start as null and nothing here assigns
     * these values to them.
     */
    public static final String DEFAULT_JUMPURL = "";
    public static final String DEFAULT_LOGO = "";
    public static final String DEFAULT_SECONDTITLE = "";
    public static final String DEFAULT_TITLE = "";
    /**
     * The tag numbers repeat the ProtoField annotations and the fillTagValue cases, so a change
     * must be made in all three places.
     */
    public static final int TAG_JUMPURL = 4;
    public static final int TAG_LOGO = 1;
    public static final int TAG_SECONDTITLE = 3;
    public static final int TAG_TITLE = 2;
    @ProtoField(tag = 4, type = Datatype.STRING)
    public String jumpUrl;
    @ProtoField(tag = 1, type = Datatype.STRING)
    public String logo;
    @ProtoField(tag = 3, type = Datatype.STRING)
    public String secondTitle;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public String title;

    public CommonTipInfo() {
    }

    /**
     * A null source leaves every field null; otherwise the four references are copied as they are.
     */
    public CommonTipInfo(CommonTipInfo commonTipInfo) {
        super();
        if (commonTipInfo != null) {
            this.logo = commonTipInfo.logo;
            this.title = commonTipInfo.title;
            this.secondTitle = commonTipInfo.secondTitle;
            this.jumpUrl = commonTipInfo.jumpUrl;
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CommonTipInfo)) {
            return false;
        }
        CommonTipInfo commonTipInfo = (CommonTipInfo) obj;
        if (!equals(this.logo, commonTipInfo.logo) || !equals(this.title, commonTipInfo.title) || !equals(this.secondTitle, commonTipInfo.secondTitle) || !equals(this.jumpUrl, commonTipInfo.jumpUrl)) {
            return false;
        }
        return true;
    }

    /**
     * Assigns the decoded value to the field with the matching tag and returns this. An unknown
     * tag is ignored, and a non-String value throws ClassCastException at the cast.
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
        }
        return this;
    }

    public final int hashCode() {
        // A cached zero counts as not yet computed, so an all-null message is rehashed on every
        // call. Nothing clears the cache, so fields changed after the first call are not
        // reflected.
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        int logoHash;
        if (this.logo != null) {
            logoHash = this.logo.hashCode();
        } else {
            logoHash = 0;
        }
        int hashCode2;
        if (this.title != null) {
            hashCode2 = this.title.hashCode();
        } else {
            hashCode2 = 0;
        }
        int secondTitleHash;
        if (this.secondTitle != null) {
            secondTitleHash = this.secondTitle.hashCode();
        } else {
            secondTitleHash = 0;
        }
        int jumpUrlHash = 0;
        if (this.jumpUrl != null) {
            jumpUrlHash = this.jumpUrl.hashCode();
        }
        // Folds the fields in tag order with multiplier 37, and the int wraps on overflow. With
        // only title set to "a" (hash 97), the result is ((0*37+97)*37+0)*37+0 = 132793.
        hashCode = ((((hashCode2 + (logoHash * 37)) * 37) + secondTitleHash) * 37) + jumpUrlHash;
        this.hashCode = hashCode;
        return hashCode;
    }
}
