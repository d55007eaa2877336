/*
 * Describes one broker binding as a Wire message of ten text fields, tagged 1 to 10 in declaration
 * order. The fields cover the binding id, institution id, names, logo, login account, origin, and
 * an availability value with its description. Values enter by tag through fillTagValue or by
 * copying another item, and equals and hashCode walk the same ten fields in the same order so
 * equal items hash alike. The hash is cached in the inherited hashCode field on the first call and
 * is not reset by later field changes, so items should be fully filled before they go into
 * hash-based collections.
 */
package com.alipay.wealthbffweb.stock.profile;

import com.squareup.wire.Message;

public final class BrokerItem extends Message {

    /**
     * Neither constructor assigns these defaults, so an unset field reads as null, not as empty
     * text.
     */
    public static final String DEFAULT_BINDID = "";
    public static final String DEFAULT_INSTID = "";
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_FULLNAME = "";
    public static final String DEFAULT_DESCRIBE = "";
    public static final String DEFAULT_LOGO = "";
    public static final String DEFAULT_LOGONACCOUNT = "";
    public static final String DEFAULT_ORIGIN = "";
    /**
     * The availability field is a String, so its default is empty text rather than false.
     */
    public static final String DEFAULT_ENABLE = "";
    public static final String DEFAULT_ENABLEDESC = "";

    /* 券商绑定ID */
    public String bindId;

    /* 券商Id */
    public String instId;

    /* 券商名 */
    public String name;

    /* 券商全称 */
    public String fullName;

    /* 券商描述 */
    public String describe;

    /* 券商logo */
    public String logo;

    /* 登录账号 */
    public String logonAccount;

    /* 来源 */
    public String origin;

    /* 是否可用 */
    public String enable;

    /* 可用状态描述 */
    public String enableDesc;

    public BrokerItem() {
    }

    /**
     * Constructor for copying work.
     */
    public BrokerItem(BrokerItem other) {
        super();
        // A null source yields an item with all ten fields null.
        if (other == null) {
            return;
        }
        this.bindId = other.bindId;
        this.instId = other.instId;
        this.name = other.name;
        this.fullName = other.fullName;
        this.describe = other.describe;
        this.logo = other.logo;
        this.logonAccount = other.logonAccount;
        this.origin = other.origin;
        this.enable = other.enable;
        this.enableDesc = other.enableDesc;
    }

    @Override
    public final boolean equals(Object o) {
        // The identity check returns early. instanceof also rejects null, and because the class is
        // final it matches only BrokerItem itself.
        if (o == this) return true;
        if (!(o instanceof BrokerItem)) return false;
        BrokerItem other = (BrokerItem) o;

        // Fields are compared in declaration order and the chain stops at the first mismatch.
        return equals(this.bindId, other.bindId)
                && equals(this.instId, other.instId)
                && equals(this.name, other.name)
                && equals(this.fullName, other.fullName)
                && equals(this.describe, other.describe)
                && equals(this.logo, other.logo)
                && equals(this.logonAccount, other.logonAccount)
                && equals(this.origin, other.origin)
                && equals(this.enable, other.enable)
                && equals(this.enableDesc, other.enableDesc);
    }

    /**
     * Each tag writes exactly one field, and tags outside 1 to 10 leave the item unchanged. Any
     * value that is neither a String nor null throws ClassCastException.
     */
    public final BrokerItem fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_BINDID:
                bindId = (String) value;
                break;
            case TAG_INSTID:
                instId = (String) value;
                break;
            case TAG_NAME:
                name = (String) value;
                break;
            case TAG_FULLNAME:
                fullName = (String) value;
                break;
            case TAG_DESCRIBE:
                describe = (String) value;
                break;
            case TAG_LOGO:
                logo = (String) value;
                break;
            case TAG_LOGONACCOUNT:
                logonAccount = (String) value;
                break;
            case TAG_ORIGIN:
                origin = (String) value;
                break;
            case TAG_ENABLE:
                enable = (String) value;
                break;
            case TAG_ENABLEDESC:
                enableDesc = (String) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Each step multiplies by 37 and adds the next field's hash, or 0 for null, and int
            // overflow wraps silently. For example, with only enableDesc set, the result is just
            // enableDesc.hashCode(), since every earlier term is 0.
            result = (bindId != null ? bindId.hashCode() : 0);
            result = result * 37 + (instId != null ? instId.hashCode() : 0);
            result = result * 37 + (name != null ? name.hashCode() : 0);
            result = result * 37 + (fullName != null ? fullName.hashCode() : 0);
            result = result * 37 + (describe != null ? describe.hashCode() : 0);
            result = result * 37 + (logo != null ? logo.hashCode() : 0);
            result = result * 37 + (logonAccount != null ? logonAccount.hashCode() : 0);
            result = result * 37 + (origin != null ? origin.hashCode() : 0);
            result = result * 37 + (enable != null ? enable.hashCode() : 0);
            result = result * 37 + (enableDesc != null ? enableDesc.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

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
}
