/*
 * Describes one broker as a Wire message: institution code, names, description, logo, origin,
 * clickable flag, tips, account-opening status, a bind-page flag and a nested AgreementItemPB.
 * Values arrive through the copy constructor or by tag through fillTagValue. equals and hashCode
 * walk the same eleven fields, and for the nested agreement they rely on AgreementItemPB's own
 * equals and hashCode.
 */
package com.alipay.finscbff.trade.account;

import com.squareup.wire.Message;

public final class BrokerItemPB extends Message {

    /**
     * Constructors here never assign these defaults, so each field starts as null; tag 9 has no
     * default at all.
     */
    public static final String DEFAULT_INSTID = "";
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_FULLNAME = "";
    public static final String DEFAULT_DESCRIBE = "";
    public static final String DEFAULT_LOGO = "";
    public static final String DEFAULT_ORIGIN = "";
    public static final Boolean DEFAULT_CLICKABLE = Boolean.valueOf(false);
    public static final String DEFAULT_TIPS = "";
    public static final String DEFAULT_STATUS = "";
    public static final Boolean DEFAULT_ISBINDSHOW = Boolean.valueOf(false);
    public static final int TAG_INSTID = 1;
    public static final int TAG_NAME = 2;
    public static final int TAG_FULLNAME = 3;
    public static final int TAG_DESCRIBE = 4;
    public static final int TAG_LOGO = 5;
    public static final int TAG_ORIGIN = 6;
    public static final int TAG_CLICKABLE = 7;
    public static final int TAG_TIPS = 8;
    public static final int TAG_AGREEMENT = 9;
    public static final int TAG_STATUS = 10;
    public static final int TAG_ISBINDSHOW = 11;
    /**
     * 机构代码
     */
    public String instId;
    /**
     * 券商名称
     */
    public String name;
    /**
     * 券商名称全称
     */
    public String fullName;
    /**
     * 券商描述
     */
    public String describe;
    /**
     * 券商logo
     */
    public String logo;
    /**
     * 来源
     */
    public String origin;
    /**
     * 券商是否可以点击 true是，false:否
     */
    public Boolean clickable;
    /**
     * 券商tips
     */
    public String tips;
    /**
     * Nested agreement entry; its equality and hash come from AgreementItemPB, which caches its
     * own hash on that object.
     */
    public AgreementItemPB agreement;
    /**
     * 券商开户状态
     */
    public String status;
    /**
     * 是否是绑定页特有返回券商列表
     */
    public Boolean isBindShow;

    public BrokerItemPB() {
    }

    /**
     * A null source gives an all-null instance. The agreement reference is assigned, not
     * duplicated, so the copy and the source share one AgreementItemPB and a change to its fields
     * shows through both.
     */
    public BrokerItemPB(BrokerItemPB source) {
        super();
        if (source != null) {
            this.instId = source.instId;
            this.name = source.name;
            this.fullName = source.fullName;
            this.describe = source.describe;
            this.logo = source.logo;
            this.origin = source.origin;
            this.clickable = source.clickable;
            this.tips = source.tips;
            this.agreement = source.agreement;
            this.status = source.status;
            this.isBindShow = source.isBindShow;
        }
    }

    @Override
    public final boolean equals(Object other) {
        boolean x;
        if (other == this) {
            x = true;
        } else {
            if (!(other instanceof BrokerItemPB)) {
                return false;
            }
            BrokerItemPB that = (BrokerItemPB) other;
            // Compares the eleven fields in declaration order and stops at the first difference;
            // agreement is compared through AgreementItemPB.equals, so two brokers holding
            // distinct but equal agreements are equal.
            x = (equals(this.instId, that.instId)) &&
                    (equals(this.name, that.name)) &&
                    (equals(this.fullName, that.fullName)) &&
                    (equals(this.describe, that.describe)) &&
                    (equals(this.logo, that.logo)) &&
                    (equals(this.origin, that.origin)) &&
                    (equals(this.clickable, that.clickable)) &&
                    (equals(this.tips, that.tips)) &&
                    (equals(this.agreement, that.agreement)) &&
                    (equals(this.status, that.status)) &&
                    (equals(this.isBindShow, that.isBindShow));
        }
        return x;
    }

    /**
     * Stores value into the field named by tag; tag 9 expects an AgreementItemPB, tags 7 and 11 a
     * Boolean, the rest a String. A wrong type throws ClassCastException, an unknown tag is
     * ignored and null clears the field. Returns this for chaining.
     */
    public final BrokerItemPB fillTagValue(final int tag, final Object value) {
        switch (tag) {
            case 1:
                this.instId = (String) value;
                break;
            case 2:
                this.name = (String) value;
                break;
            case 3:
                this.fullName = (String) value;
                break;
            case 4:
                this.describe = (String) value;
                break;
            case 5:
                this.logo = (String) value;
                break;
            case 6:
                this.origin = (String) value;
                break;
            case 7:
                this.clickable = (Boolean) value;
                break;
            case 8:
                this.tips = (String) value;
                break;
            case 9:
                this.agreement = (AgreementItemPB) value;
                break;
            case 10:
                this.status = (String) value;
                break;
            case 11:
                this.isBindShow = (Boolean) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        // Once non-zero the cached value is reused, so a field changed after the first call is not
        // reflected; an all-null broker hashes to zero and is recomputed every time.
        if (hashCode == 0) {
            // Earlier fields are multiplied by 37 once per later field, and int overflow wraps
            // silently. With only isBindShow set to false, every step stays 0 and the result is
            // Boolean.FALSE's hash, 1237.
            int result = (this.instId != null ? this.instId.hashCode() : 0) * 37;
            result = ((this.name != null ? this.name.hashCode() : 0) + result) * 37;
            result = ((this.fullName != null ? this.fullName.hashCode() : 0) + result) * 37;
            result = ((this.describe != null ? this.describe.hashCode() : 0) + result) * 37;
            result = ((this.logo != null ? this.logo.hashCode() : 0) + result) * 37;
            result = ((this.origin != null ? this.origin.hashCode() : 0) + result) * 37;
            result = ((this.clickable != null ? this.clickable.hashCode() : 0) + result) * 37;
            result = ((this.tips != null ? this.tips.hashCode() : 0) + result) * 37;
            // Adds the nested agreement's hashCode, which that object computes and caches on its
            // own.
            result = ((this.agreement != null ? this.agreement.hashCode() : 0) + result) * 37;
            result = ((this.status != null ? this.status.hashCode() : 0) + result) * 37;
            hashCode = result + (this.isBindShow != null ? this.isBindShow.hashCode() : 0);
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
