/*
 * Holds one seed log entry as a Wire protobuf message with six optional string fields: logo under
 * tag 1, and name, userId, fee, logDate and alipayAccount under tags 2 to 6. A decoder fills an
 * instance one field at a time through fillTagValue, and the copy constructor clones another
 * instance. equals and hashCode both walk the same six fields in tag order, and the hash is cached
 * in the inherited hashCode field after the first computation.
 */
package com.alipay.mobilepromo.biz.service.coupon.pbmodel;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class SeedLogItem extends Message {

    public static final String DEFAULT_NAME = "";

    public static final String DEFAULT_USERID = "";

    public static final String DEFAULT_FEE = "";

    public static final String DEFAULT_LOGDATE = "";

    public static final String DEFAULT_ALIPAYACCOUNT = "";

    public static final String DEFAULT_LOGO = "";

    public static final int TAG_NAME = 2;

    public static final int TAG_USERID = 3;

    public static final int TAG_FEE = 4;

    public static final int TAG_LOGDATE = 5;

    public static final int TAG_ALIPAYACCOUNT = 6;

    /**
     * Logo takes tag 1 although it is declared last, so equals and hashCode start with it.
     * Changing any tag number changes the wire format, and data written under the old number would
     * no longer decode into this field.
     */
    public static final int TAG_LOGO = 1;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String name;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String userId;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String fee;

    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public String logDate;

    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public String alipayAccount;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String logo;

    public SeedLogItem() {
    }

    public SeedLogItem(SeedLogItem builder) {
        super();
        // A null source leaves every field null, the same as the no-argument constructor.
        if (builder == null) {
            return;
        }
        logo = builder.logo;
        name = builder.name;
        userId = builder.userId;
        fee = builder.fee;
        logDate = builder.logDate;
        alipayAccount = builder.alipayAccount;
    }

    /**
     * Stores value in the field whose tag matches and returns this, so calls can be chained. An
     * unknown tag is ignored, and a value for a known tag that is not a String throws
     * ClassCastException.
     */
    public final SeedLogItem fillTagValue(int tag, Object value) {
        switch (tag) {
        case TAG_ALIPAYACCOUNT:
            alipayAccount = (String) value;
            break;
        case TAG_FEE:
            fee = (String) value;
            break;
        case TAG_LOGDATE:
            logDate = (String) value;
            break;
        case TAG_LOGO:
            logo = (String) value;
            break;
        case TAG_NAME:
            name = (String) value;
            break;
        case TAG_USERID:
            userId = (String) value;
            break;
        default:
            break;
        }
        return this;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SeedLogItem)) return false;
        SeedLogItem o = (SeedLogItem) other;
        return equals(logo, o.logo) &&
                equals(name, o.name) &&
                equals(userId, o.userId) &&
                equals(fee, o.fee) &&
                equals(logDate, o.logDate) &&
                equals(alipayAccount, o.alipayAccount);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        // Zero marks the cache as empty, so an item whose fields hash to zero, such as one with
        // every field null, is hashed again on each call. The cache is not reset if a public field
        // is changed later.
        if (result == 0) {
            result = logo != null ? logo.hashCode() : 0;
            result = result * 37 + (name != null ? name.hashCode() : 0);
            result = result * 37 + (userId != null ? userId.hashCode() : 0);
            result = result * 37 + (fee != null ? fee.hashCode() : 0);
            result = result * 37 + (logDate != null ? logDate.hashCode() : 0);
            result = result * 37 + (alipayAccount != null ? alipayAccount.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
