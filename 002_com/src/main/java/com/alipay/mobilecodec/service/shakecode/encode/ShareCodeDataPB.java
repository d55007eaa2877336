/*
 * Holds the display content of a share code as a Wire protobuf message with seven optional
 * strings: title, desc, icon, and two button pairs btn1/btn1A and btn2/btn2A on tags 1 to 7. It is
 * carried as a nested field of ShareCodeEncodePbRequestPB, whose hash includes this message's
 * hash. fillTagValue sets one field by tag and returns this. equals compares all seven fields in
 * declaration order, stopping at the first mismatch. hashCode folds them with multiplier 37 and
 * caches the result in the inherited field.
 */
package com.alipay.mobilecodec.service.shakecode.encode;

import com.squareup.wire.Message;

public final class ShareCodeDataPB extends Message {

    public static final int TAG_TITLE = 1;
    public static final int TAG_DESC = 2;
    public static final int TAG_ICON = 3;
    public static final int TAG_BTN1 = 4;
    public static final int TAG_BTN1A = 5;
    public static final int TAG_BTN2 = 6;
    public static final int TAG_BTN2A = 7;
    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_DESC = "";
    public static final String DEFAULT_ICON = "";
    public static final String DEFAULT_BTN1 = "";
    public static final String DEFAULT_BTN1A = "";
    public static final String DEFAULT_BTN2 = "";
    public static final String DEFAULT_BTN2A = "";
    public String title;
    public String desc;
    public String icon;
    public String btn1;
    public String btn1A;
    public String btn2;
    public String btn2A;

    public ShareCodeDataPB() {
    }

    /**
     * Copies the seven string references. A null argument yields a message with all fields null.
     */
    public ShareCodeDataPB(ShareCodeDataPB message) {
        super();
        if (message == null) {
            return;
        }
        this.title = message.title;
        this.desc = message.desc;
        this.icon = message.icon;
        this.btn1 = message.btn1;
        this.btn1A = message.btn1A;
        this.btn2 = message.btn2;
        this.btn2A = message.btn2A;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ShareCodeDataPB)) {
            return false;
        }
        ShareCodeDataPB that = (ShareCodeDataPB) other;
        return (equals(this.title, that.title)) && (equals(this.desc, that.desc)) && (equals(this.icon, that.icon)) && (equals(this.btn1, that.btn1)) && (equals(this.btn1A, that.btn1A)) && (equals(this.btn2, that.btn2)) && (equals(this.btn2A, that.btn2A));
    }

    /**
     * Tag 7 ends the switch without its own return but reaches the same return this. A tag outside
     * 1 to 7 changes nothing. A non-String value throws ClassCastException.
     */
    public final ShareCodeDataPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.title = ((String) value);
                return this;
            case 2:
                this.desc = ((String) value);
                return this;
            case 3:
                this.icon = ((String) value);
                return this;
            case 4:
                this.btn1 = ((String) value);
                return this;
            case 5:
                this.btn1A = ((String) value);
                return this;
            case 6:
                this.btn2 = ((String) value);
                return this;
            case 7:
                this.btn2A = ((String) value);
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // The hash is cached in the inherited field; 0 means not yet computed.
        int result = this.hashCode;
        // Each step multiplies the running total by 37 before adding the next field, so the first
        // field carries weight 37^6 and the last weight 1. Example: only btn2A "a" gives 97, while
        // only btn2 "a" gives 97*37 = 3589. All nulls give 0, which is recomputed on each call.
        // Int overflow wraps silently and does not raise an error.
        if (result == 0) {
            int titleHash;
            if (this.title != null)
                titleHash = this.title.hashCode();
            else
                titleHash = 0;
            int afterTitle = titleHash * 37;
            int descHash;
            if (this.desc != null)
                descHash = this.desc.hashCode();
            else
                descHash = 0;
            int afterDesc = (descHash + afterTitle) * 37;
            int iconHash;
            if (this.icon != null)
                iconHash = this.icon.hashCode();
            else
                iconHash = 0;
            int afterIcon = 37 * (iconHash + afterDesc);
            int btn1Hash;
            if (this.btn1 != null)
                btn1Hash = this.btn1.hashCode();
            else
                btn1Hash = 0;
            int afterBtn1 = (btn1Hash + afterIcon) * 37;
            int btn1AHash;
            if (this.btn1A != null)
                btn1AHash = this.btn1A.hashCode();
            else
                btn1AHash = 0;
            int afterBtn1A = 37 * (btn1AHash + afterBtn1);
            int btn2Hash;
            if (this.btn2 != null)
                btn2Hash = this.btn2.hashCode();
            else
                btn2Hash = 0;
            int afterBtn2 = (btn2Hash + afterBtn1A) * 37;
            int btn2AHash = 0;
            if (this.btn2A != null)
                btn2AHash = this.btn2A.hashCode();
            this.hashCode = (btn2AHash + afterBtn2);
            result = this.hashCode;
        }
        return result;
    }
}
