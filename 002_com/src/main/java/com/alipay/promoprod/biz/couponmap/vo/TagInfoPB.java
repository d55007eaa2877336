/*
 * Holds one tag as a Wire protobuf message with three String fields: text (tag 1), link (tag 2)
 * and imageLink (tag 3). fillTagValue fills a field by its tag number, and equals and hashCode
 * cover all three fields.
 */
package com.alipay.promoprod.biz.couponmap.vo;

import com.squareup.wire.Message;

public final class TagInfoPB extends Message {
    public static final String DEFAULT_IMAGELINK = "";
    public static final String DEFAULT_LINK = "";
    public static final String DEFAULT_TEXT = "";
    public static final int TAG_IMAGELINK = 3;
    public static final int TAG_LINK = 2;
    public static final int TAG_TEXT = 1;
    public String imageLink;
    public String link;
    public String text;

    public TagInfoPB() {
    }

    /**
     * A null argument leaves all three fields null. Otherwise the String references are shared.
     */
    public TagInfoPB(TagInfoPB tagInfoPB) {
        super();
        if (tagInfoPB != null) {
            this.text = tagInfoPB.text;
            this.link = tagInfoPB.link;
            this.imageLink = tagInfoPB.imageLink;
        }
    }

    @Override
    public final boolean equals(Object object) {
        boolean equals;
        if (object == this) {
            equals = true;
        } else if (!(object instanceof TagInfoPB)) {
            equals = false;
        } else {
            TagInfoPB tagInfoPB = (TagInfoPB) object;
            equals = equals(this.text, tagInfoPB.text) && equals(this.link, tagInfoPB.link) && equals(this.imageLink, tagInfoPB.imageLink);
        }
        return equals;
    }

    /**
     * Tags other than 1 to 3 are ignored, and a non-String value throws ClassCastException.
     * Returns this so calls can be chained.
     */
    public final TagInfoPB fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.text = (String) obj;
                break;
            case 2:
                this.link = (String) obj;
                break;
            case 3:
                this.imageLink = (String) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int hashCode;
        int i = this.hashCode;
        // Computes (text·37 + link)·37 + imageLink, with a null field counting as 0. If all three
        // are null the result is 0, which is never distinguished from "not cached", so it is
        // recomputed on every call.
        if (i == 0) {
            int hashCode2;
            if (this.text != null) {
                hashCode2 = this.text.hashCode();
            } else {
                hashCode2 = 0;
            }
            hashCode = hashCode2 * 37;
            if (this.link != null) {
                hashCode2 = this.link.hashCode();
            } else {
                hashCode2 = 0;
            }
            hashCode = ((hashCode2 + hashCode) * 37) + (this.imageLink != null ? this.imageLink.hashCode() : 0);
            this.hashCode = hashCode;
        } else {
            hashCode = i;
        }
        return hashCode;
    }
}
