/*
 * Holds one information item as a Wire Message: an id, a title, a source, a publish date and a
 * URL. The fields start as null and are filled by the copy constructor or by fillTagValue with
 * tags 1 to 5. equals and hashCode cover the same five fields in tag order, and hashCode caches a
 * non-zero result.
 */
package com.alipay.wealthbffweb.stock.information;

import com.squareup.wire.Message;

public final class IndividualShareInfoV50PB extends Message {

    public static final String DEFAULT_INFOID = "";
    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_INFOSRC = "";
    public static final Long DEFAULT_PUBLISHDATE = 0L;
    public static final String DEFAULT_URL = "";
    public static final int TAG_INFOID = 1;
    public static final int TAG_TITLE = 2;
    public static final int TAG_INFOSRC = 3;
    public static final int TAG_PUBLISHDATE = 4;
    public static final int TAG_URL = 5;
    public String infoId;
    public String infoSrc;
    public Long publishDate;
    public String title;
    public String url;

    public IndividualShareInfoV50PB() {

    }

    /**
     * Copies all five fields from the source; a null source leaves them null.
     */
    public IndividualShareInfoV50PB(IndividualShareInfoV50PB individualShareInfoV50PB) {
        super();
        if (individualShareInfoV50PB != null) {
            this.infoId = individualShareInfoV50PB.infoId;
            this.title = individualShareInfoV50PB.title;
            this.infoSrc = individualShareInfoV50PB.infoSrc;
            this.publishDate = individualShareInfoV50PB.publishDate;
            this.url = individualShareInfoV50PB.url;
        }
    }

    /**
     * True for the same instance, or when all five fields match pairwise through the inherited
     * equals helper; null or another type gives false.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (!(obj instanceof IndividualShareInfoV50PB)) {
                return false;
            }
            IndividualShareInfoV50PB message = (IndividualShareInfoV50PB) obj;
            return equals(this.infoId, message.infoId) && equals(this.title, message.title) && equals(this.infoSrc, message.infoSrc) && equals(this.publishDate, message.publishDate) && equals(this.url, message.url);
        }
        return true;
    }

    /**
     * Each case returns this directly, and the default case does the same for unknown tags, so the
     * message is returned whether or not a field changed. Tag 4 needs a Long, and the other tags
     * need a String, or the cast throws ClassCastException.
     */
    public final IndividualShareInfoV50PB fillTagValue(int i, Object obj) {
        switch (i) {
            case TAG_INFOID :
                this.infoId = (String) obj;
                return this;
            case TAG_TITLE :
                this.title = (String) obj;
                return this;
            case TAG_INFOSRC :
                this.infoSrc = (String) obj;
                return this;
            case TAG_PUBLISHDATE :
                this.publishDate = (Long) obj;
                return this;
            case TAG_URL :
                this.url = (String) obj;
                return this;
            default:
                return this;
        }
    }

    /**
     * Adds each field's hash and multiplies by 37 in tag order, with nulls counting as 0; the last
     * field is added without the multiply. With only publishDate = 1L set, the value is (1 + 0) *
     * 37 = 37, and a null URL adds 0, so the hash is 37. A result of 0 is not cached.
     */
    @Override
    public final int hashCode() {
        int i = 0;
        int i2 = this.hashCode;
        if (i2 == 0) {
            int i3;
            if (this.infoId != null) {
                i3 = this.infoId.hashCode();
            } else {
                i3 = 0;
            }
            i2 = i3 * 37;
            if (this.title != null) {
                i3 = this.title.hashCode();
            } else {
                i3 = 0;
            }
            i2 = (i3 + i2) * 37;
            if (this.infoSrc != null) {
                i3 = this.infoSrc.hashCode();
            } else {
                i3 = 0;
            }
            i2 = (i3 + i2) * 37;
            if (this.publishDate != null) {
                i3 = this.publishDate.hashCode();
            } else {
                i3 = 0;
            }
            i3 = (i3 + i2) * 37;
            if (this.url != null) {
                i = this.url.hashCode();
            }
            i2 = i3 + i;
            this.hashCode = i2;
        }
        return i2;
    }
}
