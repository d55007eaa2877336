package com.alipay.finscbff.trade.profile;

import com.squareup.wire.Message;

public final class BrokerItemPB extends Message {

    public static final String DEFAULT_BINDID = "";
    public static final String DEFAULT_INSTID = "";
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_FULLNAME = "";
    public static final String DEFAULT_DESCRIBE = "";
    public static final String DEFAULT_LOGO = "";
    public static final String DEFAULT_LOGONACCOUNT = "";
    public static final String DEFAULT_ORIGIN = "";
    public static final String DEFAULT_ENABLE = "";
    public static final String DEFAULT_ENABLEDESC = "";
    /**
     * Each TAG_ number matches the case label that fillTagValue uses for the same field.
     * Renumbering one therefore means changing both.
     */
    public static final int TAG_BINDID = 1;
    public static final int TAG_INSTID = 2;
    public static final int TAG_NAME = 3;
    public static final int TAG_FULLNAME = 4;
    public static final int TAG_DESCRIBE = 5;
    public static final int TAG_LOGO = 6;
    public static final int TAG_LOGONACCOUNT = 7;
    public static final int TAG_ORIGIN = 8;
    public static final int TAG_ENABLE = 9;
    public static final int TAG_ENABLEDESC = 10;

    /**
     * Fields start null, not at the DEFAULT_ values. hashCode gives 0 for both null and "", while
     * equals still tells the two apart.
     */
    public String bindId;

    public String instId;

    public String name;

    public String fullName;

    public String describe;

    public String logo;

    public String logonAccount;

    public String origin;

    public String enable;

    public String enableDesc;

    public BrokerItemPB() {
    }

    /**
     * A shallow copy: the ten String references are shared with source. A null source gives an
     * instance whose fields are all null.
     */
    public BrokerItemPB(BrokerItemPB source) {
        super();
        if (source != null) {
            this.bindId = source.bindId;
            this.instId = source.instId;
            this.name = source.name;
            this.fullName = source.fullName;
            this.describe = source.describe;
            this.logo = source.logo;
            this.logonAccount = source.logonAccount;
            this.origin = source.origin;
            this.enable = source.enable;
            this.enableDesc = source.enableDesc;
        }
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof BrokerItemPB)) {
            return false;
        }
        BrokerItemPB that = (BrokerItemPB) other;
        // All ten fields are compared in tag order, and the first difference ends the check. An
        // object of another type, or null, fails the instanceof test before any field is read.
        return equals((Object) this.bindId, (Object) that.bindId) && equals((Object) this.instId, (Object) that.instId) && equals((Object) this.name, (Object) that.name) && equals((Object) this.fullName, (Object) that.fullName) && equals((Object) this.describe, (Object) that.describe) && equals((Object) this.logo, (Object) that.logo) && equals((Object) this.logonAccount, (Object) that.logonAccount) && equals((Object) this.origin, (Object) that.origin) && equals((Object) this.enable, (Object) that.enable) && equals((Object) this.enableDesc, (Object) that.enableDesc);
    }

    public final int hashCode() {
        // The cached value is used only when nonzero. After a value is stored, later field
        // assignments do not change what this method returns.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Each step multiplies the running total by 37 and adds the next field's hash, with null
        // counting as 0. For example, bindId "a" (97) and instId "b" (98) give 97, then 97*37+98 =
        // 3687 before the next field. Large totals wrap silently in int arithmetic.
        result = this.bindId != null ? this.bindId.hashCode() : 0;
        result = result * 37 + (this.instId != null ? this.instId.hashCode() : 0);
        result = result * 37 + (this.name != null ? this.name.hashCode() : 0);
        result = result * 37 + (this.fullName != null ? this.fullName.hashCode() : 0);
        result = result * 37 + (this.describe != null ? this.describe.hashCode() : 0);
        result = result * 37 + (this.logo != null ? this.logo.hashCode() : 0);
        result = result * 37 + (this.logonAccount != null ? this.logonAccount.hashCode() : 0);
        result = result * 37 + (this.origin != null ? this.origin.hashCode() : 0);
        result = result * 37 + (this.enable != null ? this.enable.hashCode() : 0);
        result = result * 37 + (this.enableDesc != null ? this.enableDesc.hashCode() : 0);
        this.hashCode = result;
        return result;
    }

    /**
     * Every tag expects a String, so any other type throws ClassCastException. Tags outside 1 to
     * 10 are ignored, and this is returned for chaining.
     */
    public final BrokerItemPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.bindId = (String) value;
                break;
            case 2:
                this.instId = (String) value;
                break;
            case 3:
                this.name = (String) value;
                break;
            case 4:
                this.fullName = (String) value;
                break;
            case 5:
                this.describe = (String) value;
                break;
            case 6:
                this.logo = (String) value;
                break;
            case 7:
                this.logonAccount = (String) value;
                break;
            case 8:
                this.origin = (String) value;
                break;
            case 9:
                this.enable = (String) value;
                break;
            case 10:
                this.enableDesc = (String) value;
                break;
        }
        return this;
    }
}
