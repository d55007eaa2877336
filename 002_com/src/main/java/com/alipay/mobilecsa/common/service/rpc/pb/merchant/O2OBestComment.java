/*
 * Models a Wire protobuf message for a highlighted comment: title, nickname, a tag with its own
 * URL, an image and a link URL, all strings. Values arrive one tag at a time through fillTagValue.
 * equals and hashCode visit the fields in tag order, from title 1 to linkUrl 6, rather than in
 * declaration order. The hash is cached in the inherited hashCode field after the first nonzero
 * result.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.merchant;

import com.squareup.wire.Message;

public final class O2OBestComment extends Message {

    public static final String DEFAULT_IMAGE = "";
    public static final String DEFAULT_LINKURL = "";
    public static final String DEFAULT_NICKNAME = "";
    public static final String DEFAULT_TAG = "";
    public static final String DEFAULT_TAGURL = "";
    public static final String DEFAULT_TITLE = "";
    /**
     * The tag numbers differ from declaration order. Keep them in step with the literal case
     * labels in fillTagValue.
     */
    public static final int TAG_IMAGE = 4;
    public static final int TAG_LINKURL = 6;
    public static final int TAG_NICKNAME = 2;
    public static final int TAG_TAG = 5;
    public static final int TAG_TAGURL = 3;
    public static final int TAG_TITLE = 1;
    public String image;
    public String linkUrl;
    public String nickName;
    public String tag;
    public String tagUrl;
    public String title;

    public O2OBestComment() {
    }

    /**
     * Makes a shallow copy of all six references in tag order. A null argument leaves every field
     * null.
     */
    public O2OBestComment(O2OBestComment o2OBestComment) {
        super();
        if (o2OBestComment != null) {
            this.title = o2OBestComment.title;
            this.nickName = o2OBestComment.nickName;
            this.tagUrl = o2OBestComment.tagUrl;
            this.image = o2OBestComment.image;
            this.tag = o2OBestComment.tag;
            this.linkUrl = o2OBestComment.linkUrl;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof O2OBestComment)) {
            return false;
        }
        O2OBestComment o2OBestComment = (O2OBestComment) obj;
        // Two comments are equal only if all six fields match. The && chain stops at the first
        // difference.
        return equals(this.title, o2OBestComment.title) && equals(this.nickName, o2OBestComment.nickName) && equals(this.tagUrl, o2OBestComment.tagUrl) && equals(this.image, o2OBestComment.image) && equals(this.tag, o2OBestComment.tag) && equals(this.linkUrl, o2OBestComment.linkUrl);
    }

    /**
     * Each case writes one field and breaks, so a call sets at most one field. Tags outside 1 to 6
     * pass through the switch untouched, and the call still returns this.
     */
    public final O2OBestComment fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.title = (String) obj;
                break;
            case 2:
                this.nickName = (String) obj;
                break;
            case 3:
                this.tagUrl = (String) obj;
                break;
            case 4:
                this.image = (String) obj;
                break;
            case 5:
                this.tag = (String) obj;
                break;
            case 6:
                this.linkUrl = (String) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        int hashCode = this.hashCode;
        // A stored zero counts as not yet computed, so an all-null comment is rehashed on every
        // call.
        if (hashCode == 0) {
            int hashCode2;
            if (this.title != null) {
                hashCode2 = this.title.hashCode();
            } else {
                hashCode2 = 0;
            }
            int i2 = hashCode2 * 37;
            if (this.nickName != null) {
                hashCode2 = this.nickName.hashCode();
            } else {
                hashCode2 = 0;
            }
            i2 = (i2 + hashCode2) * 37;
            if (this.tagUrl != null) {
                hashCode2 = this.tagUrl.hashCode();
            } else {
                hashCode2 = 0;
            }
            i2 = (i2 + hashCode2) * 37;
            if (this.image != null) {
                hashCode2 = this.image.hashCode();
            } else {
                hashCode2 = 0;
            }
            i2 = (i2 + hashCode2) * 37;
            if (this.tag != null) {
                hashCode2 = this.tag.hashCode();
            } else {
                hashCode2 = 0;
            }
            // linkUrl is added last without a further multiply. With only tag set to "a" (97), the
            // result is (0 + 97) * 37 + 0 = 3589, because tag is scaled once on its way to the
            // final step.
            i2 = (i2 + hashCode2) * 37;
            if (this.linkUrl != null) {
                i = this.linkUrl.hashCode();
            }
            hashCode = i2 + i;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
