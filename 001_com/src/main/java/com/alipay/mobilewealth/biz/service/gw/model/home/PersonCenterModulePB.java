/*
 * Holds one protobuf message of three optional strings: widgetId, value and jumpUrl. Fields are
 * set directly, by the copy constructor or tag by tag through fillTagValue. equals and hashCode
 * both cover all three fields, so two messages with the same strings match and hash alike.
 */
package com.alipay.mobilewealth.biz.service.gw.model.home;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PersonCenterModulePB extends Message {

    public static final String DEFAULT_JUMPURL = "";
    public static final String DEFAULT_VALUE = "";
    public static final String DEFAULT_WIDGETID = "";

    /**
     * Each TAG_ value must match its field's ProtoField tag and its fillTagValue case.
     */
    public static final int TAG_JUMPURL = 8;
    public static final int TAG_VALUE = 7;
    public static final int TAG_WIDGETID = 6;

    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public String jumpUrl;

    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public String value;

    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public String widgetId;

    public PersonCenterModulePB() {
    }

    /**
     * A null source leaves every field null; otherwise the three string references are copied, and
     * the hash cache starts fresh.
     */
    public PersonCenterModulePB(PersonCenterModulePB that) {
        super();
        if (that == null) {
            return;
        }
        this.widgetId = that.widgetId;
        this.value = that.value;
        this.jumpUrl = that.jumpUrl;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PersonCenterModulePB)) {
            return false;
        }
        PersonCenterModulePB that = (PersonCenterModulePB) obj;
        return equals(this.widgetId, that.widgetId) && equals(this.value, that.value) && equals(this.jumpUrl, that.jumpUrl);
    }

    /**
     * An unknown tag changes nothing, and a non-String value throws ClassCastException. The same
     * instance is returned so calls can be chained.
     */
    public final PersonCenterModulePB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 8: this.jumpUrl = ((String) value); break;
            case 7: this.value = ((String) value); break;
            case 6: this.widgetId = ((String) value);
        }
        return this;
    }

    /**
     * The result is cached in the inherited hashCode field; a hash that works out to 0 is
     * recomputed on every call.
     */
    public final int hashCode() {
        int i = this.hashCode;
        if (i == 0) {
            int i2;
            int j = this.widgetId != null ? this.widgetId.hashCode() : 0;
            if (this.value != null) {
                i2 = this.value.hashCode();
            } else {
                i2 = 0;
            }
            int i3;
            if (this.jumpUrl != null) {
                i3 = this.jumpUrl.hashCode();
            } else {
                i3 = 0;
            }
            // Null fields count as 0, so with only jumpUrl set to a string hashing to h, the
            // result is (0 + 0 * 37) * 37 + h = h.
            i = ((i2 + j * 37) * 37 + i3);
            this.hashCode = i;
        }
        return i;
    }
}
