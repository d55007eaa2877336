/*
 * Holds one entry under tags 1 to 10: instId, name, fullName, describe, logo, origin, a clickable
 * flag, tips, a nested AgreementItem under tag 9, and status. It is filled through fillTagValue.
 * Equals, hashCode and the copy constructor visit the fields in tag order, so the nested
 * agreement's own equals and hashCode take part in both.
 */
package com.alipay.wealthbffweb.stock.account;

import com.alipay.wealthbffweb.stock.profile.AgreementItem;
import com.squareup.wire.Message;

/**
 * Clickable is the only Boolean field and agreement the only nested object; every field starts
 * null, and DEFAULT_CLICKABLE is not applied here.
 */
public final class BrokerItem extends Message {
    public static final Boolean DEFAULT_CLICKABLE = false;
    public static final String DEFAULT_DESCRIBE = "";
    public static final String DEFAULT_FULLNAME = "";
    public static final String DEFAULT_INSTID = "";
    public static final String DEFAULT_LOGO = "";
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_ORIGIN = "";
    public static final String DEFAULT_STATUS = "";
    public static final String DEFAULT_TIPS = "";
    public static final int TAG_AGREEMENT = 9;
    public static final int TAG_CLICKABLE = 7;
    public static final int TAG_DESCRIBE = 4;
    public static final int TAG_FULLNAME = 3;
    public static final int TAG_INSTID = 1;
    public static final int TAG_LOGO = 5;
    public static final int TAG_NAME = 2;
    public static final int TAG_ORIGIN = 6;
    public static final int TAG_STATUS = 10;
    public static final int TAG_TIPS = 8;
    public AgreementItem agreement;
    public Boolean clickable;
    public String describe;
    public String fullName;
    public String instId;
    public String logo;
    public String name;
    public String origin;
    public String status;
    public String tips;

    /**
     * Copies references only, so the copy and the source share one AgreementItem: a change made
     * through one is seen by the other.
     */
    public BrokerItem(BrokerItem brokerItem) {
        super();
        if (brokerItem != null) {
            this.instId = brokerItem.instId;
            this.name = brokerItem.name;
            this.fullName = brokerItem.fullName;
            this.describe = brokerItem.describe;
            this.logo = brokerItem.logo;
            this.origin = brokerItem.origin;
            this.clickable = brokerItem.clickable;
            this.tips = brokerItem.tips;
            this.agreement = brokerItem.agreement;
            this.status = brokerItem.status;
        }
    }

    /**
     * Returns false for null or other types; otherwise compares the ten fields in tag order, with
     * agreement compared through the same inherited helper as the plain values.
     */
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BrokerItem)) {
            return false;
        }
        BrokerItem brokerItem = (BrokerItem) obj;
        if (!(equals(this.instId, brokerItem.instId) && equals(this.name, brokerItem.name) && equals(this.fullName, brokerItem.fullName) && equals(this.describe, brokerItem.describe) && equals(this.logo, brokerItem.logo) && equals(this.origin, brokerItem.origin) && equals(this.clickable, brokerItem.clickable) && equals(this.tips, brokerItem.tips) && equals(this.agreement, brokerItem.agreement) && equals(this.status, brokerItem.status))) {
            z = false;
        }
        return z;
    }

    /**
     * Tag 7 must carry a Boolean and tag 9 an AgreementItem, with every other tag carrying a
     * String; a mismatched type throws ClassCastException, and a tag outside 1 to 10 changes
     * nothing.
     */
    public final BrokerItem fillTagValue(int i, Object obj) {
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
                this.origin = (String) obj;
                break;
            case 7:
                this.clickable = (Boolean) obj;
                break;
            case 8:
                this.tips = (String) obj;
                break;
            case 9:
                this.agreement = (AgreementItem) obj;
                break;
            case 10:
                this.status = (String) obj;
                break;
        }
        return this;
    }

    /**
     * Multiplies the running total by 37 before each next field's hash is added, with null adding
     * 0. With only tips set to "a": (97 + 0) * 37 = 3589, then the null agreement gives (0 + 3589)
     * * 37 = 132793, and the null status adds 0. A nonzero result is cached, so later changes to
     * any field, including inside agreement, do not change what hashCode returns.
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
        if (this.origin != null) {
            hashCode = this.origin.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode = (hashCode + hashCode2) * 37;
        if (this.clickable != null) {
            hashCode2 = this.clickable.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode2 = (hashCode2 + hashCode) * 37;
        if (this.tips != null) {
            hashCode = this.tips.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode = (hashCode + hashCode2) * 37;
        if (this.agreement != null) {
            hashCode2 = this.agreement.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode2 = (hashCode2 + hashCode) * 37;
        if (this.status != null) {
            i = this.status.hashCode();
        }
        i += hashCode2;
        this.hashCode = i;
        return i;
    }

    /**
     * Leaves all ten fields null.
     */
    public BrokerItem() {
    }
}
