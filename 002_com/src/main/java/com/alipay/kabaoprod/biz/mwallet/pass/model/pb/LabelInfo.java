/*
 * Holds the four string fields of a Wire protobuf message, bound to tags 1 to 4. A decoder fills
 * an instance one field at a time through fillTagValue. The copy constructor duplicates an
 * instance. equals and hashCode both walk the same four fields in tag order, and hashCode caches
 * its result in the inherited hashCode field.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;

public final class LabelInfo extends Message {
    public static final String DEFAULT_LABEL = "";
    public static final String DEFAULT_MORE = "";
    public static final String DEFAULT_URL = "";
    public static final String DEFAULT_VALUE = "";
    /**
     * fillTagValue switches on the literal numbers rather than these constants, so a tag number
     * has to be changed in both places.
     */
    public static final int TAG_LABEL = 1;
    public static final int TAG_MORE = 4;
    public static final int TAG_URL = 3;
    public static final int TAG_VALUE = 2;
    public String label;
    public String more;
    public String url;
    public String value;

    /**
     * Every field starts null; the DEFAULT_ constants are not assigned here or anywhere else in
     * this class.
     */
    public LabelInfo() {
    }

    public LabelInfo(LabelInfo message) {
        super();
        // A null source gives an instance whose four fields are all null.
        if (message != null) {
            label = message.label;
            value = message.value;
            url = message.url;
            more = message.more;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        boolean isEqual = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LabelInfo)) {
            return false;
        }
        LabelInfo labelInfo = (LabelInfo) obj;
        // All four fields must match through the inherited equals helper. The checks stop at the
        // first mismatch, in tag order.
        if (!(equals(this.label, labelInfo.label) && equals(this.value, labelInfo.value) && equals(this.url, labelInfo.url) && equals(this.more, labelInfo.more))) {
            isEqual = false;
        }
        return isEqual;
    }

    // Assigns a decoded field value by its protobuf tag.
    public final LabelInfo fillTagValue(int tag, Object tagValue) {
        // An unknown tag is ignored, and a value that is not a String throws ClassCastException.
        // Returning this lets the calls be chained.
        switch (tag) {
            case 1:
                label = (String) tagValue;
                break;
            case 2:
                value = (String) tagValue;
                break;
            case 3:
                url = (String) tagValue;
                break;
            case 4:
                more = (String) tagValue;
                break;
            default:
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        // Zero means not yet computed. The fields are public and the cache is never reset, so
        // fields must be set before the first call. For example, label "a" (hash 97) with the rest
        // null gives 97*37*37*37 = 4913341. All null gives 0, which is recomputed on every call.
        if (hashCode == 0) {
            int fieldHash;
            if (this.label != null) {
                fieldHash = this.label.hashCode();
            } else {
                fieldHash = 0;
            }
            int result = fieldHash * 37;
            if (this.value != null) {
                fieldHash = this.value.hashCode();
            } else {
                fieldHash = 0;
            }
            result = (fieldHash + result) * 37;
            if (this.url != null) {
                fieldHash = this.url.hashCode();
            } else {
                fieldHash = 0;
            }
            result = (fieldHash + result) * 37;
            if (this.more != null) {
                fieldHash = this.more.hashCode();
            } else {
                fieldHash = 0;
            }
            hashCode = result + fieldHash;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
