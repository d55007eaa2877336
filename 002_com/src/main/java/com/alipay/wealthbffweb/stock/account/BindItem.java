/*
 * Holds one entry of nine text fields, instId, name, fullName, describe, logo, logonAccount,
 * origin, enable and enableDesc, tagged 1 to 9. It is filled tag by tag through fillTagValue.
 * Equals, hashCode and the copy constructor all visit the fields in that same tag order, and
 * hashCode caches its result in the inherited hashCode field.
 */
package com.alipay.wealthbffweb.stock.account;

import com.squareup.wire.Message;

/**
 * Every field is a String, enable included, so it holds text rather than a boolean. Fields start
 * null, and the empty-string DEFAULT_ values are not applied by this class.
 */
public final class BindItem extends Message {
    public static final String DEFAULT_DESCRIBE = "";
    public static final String DEFAULT_ENABLE = "";
    public static final String DEFAULT_ENABLEDESC = "";
    public static final String DEFAULT_FULLNAME = "";
    public static final String DEFAULT_INSTID = "";
    public static final String DEFAULT_LOGO = "";
    public static final String DEFAULT_LOGONACCOUNT = "";
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_ORIGIN = "";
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
     * Copies the nine field references from the source; a null source gives an item with all
     * fields null.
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

    /**
     * Returns false for null or a non-BindItem, and otherwise matches field by field in tag order
     * through the inherited two-argument equals, failing at the first difference.
     */
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BindItem)) {
            return false;
        }
        BindItem bindItem = (BindItem) obj;
        if (!(equals(this.instId, bindItem.instId) && equals(this.name, bindItem.name) && equals(this.fullName, bindItem.fullName) && equals(this.describe, bindItem.describe) && equals(this.logo, bindItem.logo) && equals(this.logonAccount, bindItem.logonAccount) && equals(this.origin, bindItem.origin) && equals(this.enable, bindItem.enable) && equals(this.enableDesc, bindItem.enableDesc))) {
            z = false;
        }
        return z;
    }

    /**
     * Each tag from 1 to 9 takes a String, so any other value type throws ClassCastException; an
     * unknown tag is ignored and the item is returned as it was.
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

    /**
     * Folds the fields in tag order as running total times 37 plus the next field's hash, with a
     * null field adding 0, and caches any nonzero result. With only enable set to "a", the total
     * is 0 up to it, becomes (97 + 0) * 37 = 3589, and the null enableDesc adds 0, giving 3589. An
     * item with all fields null hashes to 0, which is never kept as a cached value, so that case
     * is recomputed each call.
     */
    public final int hashCode() {
        int hashCode;
        int i = 0;
        int i2 = this.hashCode;
        if (i2 != 0) {
            return i2;
        }
        int hashCode2;
        if (this.instId != null) {
            hashCode2 = this.instId.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode2 *= 37;
        if (this.name != null) {
            hashCode = this.name.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode = (hashCode2 + hashCode) * 37;
        if (this.fullName != null) {
            hashCode2 = this.fullName.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode2 = (hashCode2 + hashCode) * 37;
        if (this.describe != null) {
            hashCode = this.describe.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode = (hashCode + hashCode2) * 37;
        if (this.logo != null) {
            hashCode2 = this.logo.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode2 = (hashCode2 + hashCode) * 37;
        if (this.logonAccount != null) {
            hashCode = this.logonAccount.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode = (hashCode + hashCode2) * 37;
        if (this.origin != null) {
            hashCode2 = this.origin.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode2 = (hashCode2 + hashCode) * 37;
        if (this.enable != null) {
            hashCode = this.enable.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode = (hashCode + hashCode2) * 37;
        if (this.enableDesc != null) {
            i = this.enableDesc.hashCode();
        }
        i += hashCode;
        this.hashCode = i;
        return i;
    }

    /**
     * Leaves all fields null for fillTagValue to fill.
     */
    public BindItem() {
    }
}
