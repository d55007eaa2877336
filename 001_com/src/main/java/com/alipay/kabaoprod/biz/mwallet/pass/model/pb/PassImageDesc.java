/*
 * Holds four optional strings, title, digest text, background image and jump URL, as a Wire
 * protobuf message under tags 1 to 4. It is built like the request type: fillTagValue writes one
 * field by tag, the copy constructor copies all four, and equals and hashCode read the same four
 * in one order, so a new field must be added in all of these places.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PassImageDesc extends Message {

    /**
     * Fields start as null; neither constructor applies these DEFAULT_ values.
     */
    public static final String DEFAULT_TITLE = "";

    public static final String DEFAULT_DIGESTTEXT = "";

    public static final String DEFAULT_BACKGROUNDIMAGE = "";

    public static final String DEFAULT_JUMPURL = "";

    public static final int TAG_TITLE = 1;

    public static final int TAG_DIGESTTEXT = 2;

    public static final int TAG_BACKGROUNDIMAGE = 3;

    public static final int TAG_JUMPURL = 4;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String title;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String digestText;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String backgroundImage;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String jumpUrl;

    public PassImageDesc() {
    }

    public PassImageDesc(PassImageDesc source) {
        super();
        // A null source leaves all four fields null, as the no-argument constructor does.
        if (source == null)
            return;
        this.title = source.title;
        this.digestText = source.digestText;
        this.backgroundImage = source.backgroundImage;
        this.jumpUrl = source.jumpUrl;
    }

    /**
     * Writes the field whose tag matches and returns this for chaining; an unknown tag changes
     * nothing, and a value that is not a String throws ClassCastException.
     */
    public final PassImageDesc fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.title = (value == null ? null : (String) value);
                break;
            case 2:
                this.digestText = (value == null ? null : (String) value);
                break;
            case 3:
                this.backgroundImage = (value == null ? null : (String) value);
                break;
            case 4:
                this.jumpUrl = (value == null ? null : (String) value);
                break;
        }
        return this;
    }

    public final int hashCode() {
        int result = this.hashCode;
        // A result of 0 counts as not yet cached; e.g. with only backgroundImage set to "a" (hash
        // 97), the hash is 97*37 = 3589, while with only title set to "a" it is 97*37*37*37 =
        // 4913341.
        if (result == 0) {
            result = (this.title != null ? this.title.hashCode() : 0);
            result = result * 37 + (this.digestText != null ? this.digestText.hashCode() : 0);
            result = result * 37 + (this.backgroundImage != null ? this.backgroundImage.hashCode() : 0);
            result = result * 37 + (this.jumpUrl != null ? this.jumpUrl.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public final boolean equals(Object obj) {
        if (obj == this)
            return true;
        // The instanceof test also turns away null, so equals(null) returns false.
        if (!(obj instanceof PassImageDesc))
            return false;
        PassImageDesc other = (PassImageDesc) obj;
        // Fields are compared one by one with the inherited two-argument equals helper, and the
        // first field that differs returns false.
        if (!(equals(this.title, other.title)))
            return false;
        if (!(equals(this.digestText, other.digestText)))
            return false;
        if (!(equals(this.backgroundImage, other.backgroundImage)))
            return false;
        if (!(equals(this.jumpUrl, other.jumpUrl)))
            return false;
        return true;
    }
}
