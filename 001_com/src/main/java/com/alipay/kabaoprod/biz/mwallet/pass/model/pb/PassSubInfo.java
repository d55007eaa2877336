/*
 * Carries a title, subtitle and jump URL as a three-field Wire message whose fields are set
 * directly, by copy or by tag number through fillTagValue; equals and hashCode use the same title,
 * subTitle, jumpUrl order.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PassSubInfo extends Message {
    public static final String DEFAULT_JUMPURL = "";
    public static final String DEFAULT_SUBTITLE = "";
    public static final String DEFAULT_TITLE = "";
    public static final int TAG_JUMPURL = 3;
    public static final int TAG_SUBTITLE = 2;
    public static final int TAG_TITLE = 1;
    @ProtoField(tag = 3, type = Datatype.STRING)
    public String jumpUrl;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public String subTitle;
    @ProtoField(tag = 1, type = Datatype.STRING)
    public String title;

    public PassSubInfo() {
    }

    /**
     * Makes a shallow copy of the three strings; a null source yields a message with all fields
     * null.
     */
    public PassSubInfo(PassSubInfo source) {
        super();
        if (source != null) {
            this.title = source.title;
            this.subTitle = source.subTitle;
            this.jumpUrl = source.jumpUrl;
        }
    }

    /**
     * Tags 1 to 3 map to title, subTitle and jumpUrl; any other tag is silently ignored and the
     * same instance is returned.
     */
    public final PassSubInfo fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.title = (String) value;
                break;
            case 2:
                this.subTitle = (String) value;
                break;
            case 3:
                this.jumpUrl = (String) value;
                break;
        }
        return this;
    }

    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof PassSubInfo)) {
            return false;
        }
        PassSubInfo other = (PassSubInfo) object;
        if (equals(this.title, other.title)
                && equals(this.subTitle, other.subTitle)
                && equals(this.jumpUrl, other.jumpUrl)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // The hash is cached on the first call, so later field changes do not update it; an
        // all-null message hashes to 0 and is therefore recomputed each time.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }

        // For example, title "a" (hash 97) with the other fields null gives (97 * 37 + 0) * 37 + 0
        // = 132793.
        int hashCode = (((this.title != null ? this.title.hashCode() : 0)
                * 37 + (this.subTitle != null ? this.subTitle.hashCode() : 0))
                * 37 + (this.jumpUrl != null ? this.jumpUrl.hashCode() : 0));
        this.hashCode = hashCode;
        return hashCode;
    }
}
