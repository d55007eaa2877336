/*
 * Wire message with four String fields (title, backgroudImage, digestText, jumpUrl, tags 1 to 4)
 * and a raw List named details (tag 5). The copy constructor and fillTagValue fill them. equals
 * and hashCode cover all five fields in tag order, and the hash is cached in the inherited field
 * once it comes out nonzero.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.voucher;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class O2OImageDesc extends Message {

    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_BACKGROUDIMAGE = "";
    public static final String DEFAULT_DIGESTTEXT = "";
    public static final String DEFAULT_JUMPURL = "";
    public static final List DEFAULT_DETAILS = Collections.emptyList();
    public static final int TAG_TITLE = 1;
    public static final int TAG_BACKGROUDIMAGE = 2;
    public static final int TAG_DIGESTTEXT = 3;
    public static final int TAG_JUMPURL = 4;
    public static final int TAG_DETAILS = 5;
    public String backgroudImage;
    public List details;
    public String digestText;
    public String jumpUrl;
    public String title;

    public O2OImageDesc() {
    }

    /**
     * A null source yields a message with every field null. The four strings are shared
     * references, and details goes through copyOf.
     */
    public O2OImageDesc(O2OImageDesc o2OImageDesc) {
        super();
        if (o2OImageDesc != null) {
            this.title = o2OImageDesc.title;
            this.backgroudImage = o2OImageDesc.backgroudImage;
            this.digestText = o2OImageDesc.digestText;
            this.jumpUrl = o2OImageDesc.jumpUrl;
            this.details = copyOf(o2OImageDesc.details);
        }
    }

    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof O2OImageDesc)) {
            return false;
        }
        O2OImageDesc o2OImageDesc = (O2OImageDesc) object;
        return equals(this.title, o2OImageDesc.title) && equals(this.backgroudImage, o2OImageDesc.backgroudImage) && equals(this.digestText, o2OImageDesc.digestText) && equals(this.jumpUrl, o2OImageDesc.jumpUrl) && equals(this.details, o2OImageDesc.details);
    }

    /**
     * Each field adds its hash to the running total, which is multiplied by 37 before the next
     * field, and a null details adds 1. With only title "a" set, 97 times 37 to the fourth is
     * 181793617, and adding 1 gives 181793618. With every field null the hash is 1.
     */
    public final int hashCode() {
        int result = 0;
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int result2;
        if (this.title != null) {
            result2 = this.title.hashCode();
        } else {
            result2 = 0;
        }
        result2 *= 37;
        if (this.backgroudImage != null) {
            result2 += this.backgroudImage.hashCode();
        } else {
            result2 += 0;
        }
        result2 *= 37;
        if (this.digestText != null) {
            result2 += this.digestText.hashCode();
        } else {
            result2 += 0;
        }
        // Folds in jumpUrl and also applies the multiplier that readies the total for details.
        result2 = ((result2 * 37) + (this.jumpUrl != null ? this.jumpUrl.hashCode() : 0)) * 37;
        if (this.details != null) {
            result = this.details.hashCode();
        } else {
            result = 1;
        }
        result2 += result;
        this.hashCode = result2;
        return result2;
    }

    /**
     * Tags 1 to 5 follow the TAG_ constants, and any other tag is ignored. A null value clears the
     * field, and a value of the wrong type throws ClassCastException.
     */
    public final O2OImageDesc fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_TITLE /*1*/:
                this.title = (String) value;
                break;
            case TAG_BACKGROUDIMAGE /*2*/:
                this.backgroudImage = (String) value;
                break;
            case TAG_DIGESTTEXT /*3*/:
                this.digestText = (String) value;
                break;
            case TAG_JUMPURL /*4*/:
                this.jumpUrl = (String) value;
                break;
            case TAG_DETAILS /*5*/:
                this.details = immutableCopyOf((List) value);
                break;
        }
        return this;
    }
}
