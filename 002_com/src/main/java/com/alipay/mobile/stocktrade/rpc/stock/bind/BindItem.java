/*
 * Holds nine optional string fields as a Wire protocol message. fillTagValue stores each decoded
 * value under its field tag, and the copy constructor duplicates another item. equals and hashCode
 * both walk the fields in tag order 1 to 9, and the hash is cached in the inherited hashCode
 * field.
 */
package com.alipay.mobile.stocktrade.rpc.stock.bind;

import com.squareup.wire.Message;

public final class BindItem extends Message {
    /**
     * Defaults are declared apart from the fields, which start as null until they are set.
     */
    public static final String DEFAULT_DESCRIBE = "";
    public static final String DEFAULT_ENABLE = "";
    public static final String DEFAULT_ENABLEDESC = "";
    public static final String DEFAULT_FULLNAME = "";
    public static final String DEFAULT_INSTID = "";
    public static final String DEFAULT_LOGO = "";
    public static final String DEFAULT_LOGONACCOUNT = "";
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_ORIGIN = "";
    /**
     * Wire field tags. fillTagValue switches on these same numbers, so changing a tag here means
     * changing its case there too.
     */
    public static final int TAG_DESCRIBE = 4;
    public static final int TAG_ENABLE = 8;
    public static final int TAG_ENABLEDESC = 9;
    public static final int TAG_FULLNAME = 3;
    public static final int TAG_INSTID = 1;
    public static final int TAG_LOGO = 5;
    public static final int TAG_LOGONACCOUNT = 6;
    public static final int TAG_NAME = 2;
    public static final int TAG_ORIGIN = 7;
    public String describe;
    public String enable;
    public String enableDesc;
    public String fullName;
    public String instId;
    public String logo;
    public String logonAccount;
    public String name;
    public String origin;

    /**
     * Copies each of the nine references. A null argument yields an item with every field null
     * rather than an exception.
     */
    public BindItem(BindItem bindItem) {
        super();
        if (bindItem != null) {
            this.instId = bindItem.instId;
            this.name = bindItem.name;
            this.fullName = bindItem.fullName;
            this.describe = bindItem.describe;
            this.logo = bindItem.logo;
            this.logonAccount = bindItem.logonAccount;
            this.origin = bindItem.origin;
            this.enable = bindItem.enable;
            this.enableDesc = bindItem.enableDesc;
        }
    }

    public BindItem() {
    }

    /**
     * Equal only to another BindItem whose nine fields all match pairwise through the inherited
     * two-argument equals helper.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BindItem)) {
            return false;
        }
        BindItem bindItem = (BindItem) obj;
        if (equals(this.instId, bindItem.instId) && equals(this.name, bindItem.name) && equals(this.fullName, bindItem.fullName) && equals(this.describe, bindItem.describe) && equals(this.logo, bindItem.logo) && equals(this.logonAccount, bindItem.logonAccount) && equals(this.origin, bindItem.origin) && equals(this.enable, bindItem.enable) && equals(this.enableDesc, bindItem.enableDesc)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // A stored 0 means the hash is not yet computed. An item whose hash comes out 0, such as
        // one with every field null, therefore recomputes it on each call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int i2 = 0;
        // Folds the fields with multiplier 37, using 0 for null. For example, instId "a" (97) with
        // the rest null gives 97 multiplied by 37 eight times, wrapping on int overflow.
        int hashCode2 = (((((((((((((((this.instId != null ? this.instId.hashCode() : 0) * 37) + (this.name != null ? this.name.hashCode() : 0)) * 37) + (this.fullName != null ? this.fullName.hashCode() : 0)) * 37) + (this.describe != null ? this.describe.hashCode() : 0)) * 37) + (this.logo != null ? this.logo.hashCode() : 0)) * 37) + (this.logonAccount != null ? this.logonAccount.hashCode() : 0)) * 37) + (this.origin != null ? this.origin.hashCode() : 0)) * 37) + (this.enable != null ? this.enable.hashCode() : 0)) * 37;
        if (this.enableDesc != null) {
            i2 = this.enableDesc.hashCode();
        }
        int i3 = hashCode2 + i2;
        this.hashCode = i3;
        return i3;
    }

    /**
     * Assigns the value to the field with tag i and returns this. Unknown tags are ignored, and a
     * value of the wrong type throws ClassCastException.
     */
    public final BindItem fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.instId = (String) obj;
                break;
            case 2:
                this.name = (String) obj;
                break;
            case 3:
                this.fullName = (String) obj;
                break;
            case 4:
                this.describe = (String) obj;
                break;
            case 5:
                this.logo = (String) obj;
                break;
            case 6:
                this.logonAccount = (String) obj;
                break;
            case 7:
                this.origin = (String) obj;
                break;
            case 8:
                this.enable = (String) obj;
                break;
            case 9:
                this.enableDesc = (String) obj;
                break;
        }
        return this;
    }
}
