/*
 * Wire protobuf message carrying three optional strings: a widget id, a value and a jump URL. It
 * is filled by copying another instance, or one field at a time by tag through fillTagValue.
 * Equality and hashing cover exactly those three fields.
 */
package com.alipay.mobilewealth.biz.service.gw.model.home;

import com.squareup.wire.Message;

public final class PersonCenterModulePB extends Message {
    public static final String DEFAULT_JUMPURL = "";
    public static final String DEFAULT_VALUE = "";
    public static final String DEFAULT_WIDGETID = "";
    /**
     * These tags must match the literal cases in fillTagValue; changing one here alone breaks the
     * mapping.
     */
    public static final int TAG_JUMPURL = 8;
    public static final int TAG_VALUE = 7;
    public static final int TAG_WIDGETID = 6;
    public String jumpUrl;
    public String value;
    public String widgetId;

    public PersonCenterModulePB(PersonCenterModulePB source) {
        super();
        // A null source gives a message with all fields null; the cached hash is not copied, so
        // the copy computes its own.
        if (source != null) {
            this.widgetId = source.widgetId;
            this.value = source.value;
            this.jumpUrl = source.jumpUrl;
        }
    }

    public PersonCenterModulePB() {
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof PersonCenterModulePB)) {
            return false;
        }
        PersonCenterModulePB that = (PersonCenterModulePB) other;
        // Fields are compared pairwise with the inherited two-argument equals helper, so all three
        // must match.
        if (!equals(this.widgetId, that.widgetId) || !equals(this.value, that.value) || !equals(this.jumpUrl, that.jumpUrl)) {
            return false;
        }
        return true;
    }

    // Computed once and cached in the inherited hashCode field
    @Override
    public final int hashCode() {
        int result = this.hashCode;
        // Zero means not yet computed, so a message whose hash works out to 0, such as one with
        // all fields null, is recomputed on each call.
        if (result == 0) {
            int widgetIdHash = this.widgetId != null ? this.widgetId.hashCode() : 0;
            int valueHash = this.value != null ? this.value.hashCode() : 0;
            int jumpUrlHash = this.jumpUrl != null ? this.jumpUrl.hashCode() : 0;
            // Example: field hashes 1, 2 and 3 give (1*37+2)*37+3 = 1446.
            result = ((widgetIdHash * 37) + valueHash) * 37 + jumpUrlHash;
            this.hashCode = result;
        }
        return result;
    }

    // Sets the field that belongs to the given protobuf tag
    public final PersonCenterModulePB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 6:
                this.widgetId = (String) value;
                break;
            case 7:
                this.value = (String) value;
                break;
            case 8:
                this.jumpUrl = (String) value;
                break;
            // Unknown tags are ignored; a non-String value for tags 6 to 8 throws
            // ClassCastException.
            default:
                break;
        }
        return this;
    }
}
