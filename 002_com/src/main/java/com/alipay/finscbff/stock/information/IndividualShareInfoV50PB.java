/*
 * Carries one information entry for a single share as a Wire protobuf message: infoId, title,
 * infoSrc, a Long publishDate and a url, each under the field number in its TAG_ constant. An
 * instance is filled either by the copy constructor or by passing tag/value pairs to fillTagValue.
 * equals and hashCode both walk the five fields in tag order 1 to 5 rather than in declaration
 * order. The hash is computed once and cached in the inherited hashCode field.
 */
package com.alipay.finscbff.stock.information;

import com.squareup.wire.Message;

public final class IndividualShareInfoV50PB extends Message {
    /**
     * Per-field defaults. Nothing in this class assigns them, so an unset field stays null and a
     * reader has to fall back to these values itself.
     */
    public static final String DEFAULT_INFOID = "";
    public static final String DEFAULT_INFOSRC = "";
    public static final Long DEFAULT_PUBLISHDATE = Long.valueOf(0);
    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_URL = "";
    /**
     * Wire field numbers. They must agree with the cases in fillTagValue and with the order that
     * equals and hashCode follow.
     */
    public static final int TAG_INFOID = 1;
    public static final int TAG_INFOSRC = 3;
    public static final int TAG_PUBLISHDATE = 4;
    public static final int TAG_TITLE = 2;
    public static final int TAG_URL = 5;
    public String infoId;
    public String infoSrc;
    public Long publishDate;
    public String title;
    public String url;

    /**
     * Every field is taken over by direct assignment. A null source leaves all five fields null,
     * the same as the no-argument constructor.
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

    public IndividualShareInfoV50PB() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof IndividualShareInfoV50PB)) {
            return false;
        }
        IndividualShareInfoV50PB individualShareInfoV50PB = (IndividualShareInfoV50PB) obj;
        // All five fields must match, compared in tag order with the inherited two-argument equals
        // helper.
        if (equals(this.infoId, individualShareInfoV50PB.infoId) && equals(this.title, individualShareInfoV50PB.title) && equals(this.infoSrc, individualShareInfoV50PB.infoSrc) && equals(this.publishDate, individualShareInfoV50PB.publishDate) && equals(this.url, individualShareInfoV50PB.url)) {
            return true;
        }
        return false;
    }

    /**
     * Stores obj in the field whose number matches tag and returns this, so calls can be chained.
     * An unknown tag is ignored. A value of the wrong type fails at the cast with
     * ClassCastException, for example a String passed for tag 4.
     */
    public final IndividualShareInfoV50PB fillTagValue(int tag, Object obj) {
        switch (tag) {
            case 1:
                this.infoId = (String) obj;
                break;
            case 2:
                this.title = (String) obj;
                break;
            case 3:
                this.infoSrc = (String) obj;
                break;
            case 4:
                this.publishDate = (Long) obj;
                break;
            case 5:
                this.url = (String) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // Zero stands for "not computed yet". A message whose hash really is 0, such as one with
        // every field null, is therefore recomputed on each call. Fields changed after the first
        // call are not reflected, because nothing resets the cache.
        int result = this.hashCode;
        if (result == 0) {
            int fieldHash;
            String str = this.infoId;
            if (str != null) {
                fieldHash = str.hashCode();
            } else {
                fieldHash = 0;
            }
            // Horner-style sum: (((h(infoId)*37 + h(title))*37 + h(infoSrc))*37 +
            // h(publishDate))*37 + h(url). A null field counts as 0, and int overflow simply
            // wraps.
            result = fieldHash * 37;
            str = this.title;
            if (str != null) {
                fieldHash = str.hashCode();
            } else {
                fieldHash = 0;
            }
            result = (fieldHash + result) * 37;
            str = this.infoSrc;
            if (str != null) {
                fieldHash = str.hashCode();
            } else {
                fieldHash = 0;
            }
            result = (fieldHash + result) * 37;
            Long l = this.publishDate;
            if (l != null) {
                fieldHash = l.hashCode();
            } else {
                fieldHash = 0;
            }
            result = (fieldHash + result) * 37;
            str = this.url;
            if (str != null) {
                fieldHash = str.hashCode();
            } else {
                fieldHash = 0;
            }
            // The last field is added without a further multiply. With only url set to "a", the
            // earlier steps stay 0 and the result is 97.
            result += fieldHash;
            this.hashCode = result;
        }
        return result;
    }
}
