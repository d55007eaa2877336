/*
 * Carries a query result as a Wire protobuf message under tags 1 to 7: a success flag, a result
 * code and description, a nested Merchant message, amountFee, extInfo and a repeated list of
 * SeedLogItem entries. A decoder sets the fields through fillTagValue, and the copy constructor
 * clones another result. equals and hashCode cover all seven fields in tag order, and the hash is
 * cached in the inherited hashCode field.
 */
package com.alipay.mobilepromo.biz.service.coupon.pbmodel;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class SeedLogQueryRes extends Message {

    public static final Boolean DEFAULT_SUCCESS = false;

    public static final String DEFAULT_RESULTCODE = "";

    public static final String DEFAULT_RESULTDESC = "";

    public static final String DEFAULT_AMOUNTFEE = "";

    public static final String DEFAULT_EXTINFO = "";

    /**
     * An empty list serves as the default for the repeated field, for readers that need a value
     * when seedLogItem is null.
     */
    public static final List<SeedLogItem> DEFAULT_SEEDLOGITEM =
            Collections.emptyList();

    public static final int TAG_SUCCESS = 1;

    public static final int TAG_RESULTCODE = 2;

    public static final int TAG_RESULTDESC = 3;

    public static final int TAG_MERCHANT = 4;

    public static final int TAG_AMOUNTFEE = 5;

    public static final int TAG_EXTINFO = 6;

    public static final int TAG_SEEDLOGITEM = 7;

    @ProtoField(tag = 1, type = Message.Datatype.BOOL)
    public Boolean success;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String resultCode;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String resultDesc;

    @ProtoField(tag = 4)
    public Merchant merchant;

    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public String amountFee;

    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public String extInfo;

    /**
     * REPEATED makes tag 7 a list of SeedLogItem messages rather than a single value.
     */
    @ProtoField(tag = 7, label = Message.Label.REPEATED)
    public List<SeedLogItem> seedLogItem;

    public SeedLogQueryRes() {
    }
    
    public SeedLogQueryRes(SeedLogQueryRes builder) {
        super();
        if (builder == null) {
            return;
        }
        success = builder.success;
        resultCode = builder.resultCode;
        resultDesc = builder.resultDesc;
        // Only the reference is copied, so the new result and its source share the same Merchant
        // instance.
        merchant = builder.merchant;
        amountFee = builder.amountFee;
        extInfo = builder.extInfo;
        // The list passes through copyOf here, while fillTagValue uses immutableCopyOf, so a list
        // reaching this field by each path is handled by a different helper.
        seedLogItem = copyOf(builder.seedLogItem);
    }

    /**
     * Assigns the decoded value to the field for its tag and returns this. Unknown tags are
     * ignored, and a value of the wrong type for a known tag throws ClassCastException. The List
     * cast for tag 7 is unchecked, so element types are not verified at this point.
     */
    public final SeedLogQueryRes fillTagValue(int tag, Object value) {
        switch (tag) {
        case TAG_SEEDLOGITEM:
            seedLogItem = immutableCopyOf((List<SeedLogItem>) value);
            break;
        case TAG_AMOUNTFEE:
            amountFee = (String) value;
            break;
        case TAG_EXTINFO:
            extInfo = (String) value;
            break;
        case TAG_MERCHANT:
            merchant = (Merchant) value;
            break;
        case TAG_RESULTCODE:
            resultCode = (String) value;
            break;
        case TAG_RESULTDESC:
            resultDesc = (String) value;
            break;
        case TAG_SUCCESS:
            success = (Boolean) value;
            break;
        default:
            break;
        }
        return this;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SeedLogQueryRes)) return false;
        SeedLogQueryRes o = (SeedLogQueryRes) other;
        return equals(success, o.success) &&
                equals(resultCode, o.resultCode) &&
                equals(resultDesc, o.resultDesc) &&
                equals(merchant, o.merchant) &&
                equals(amountFee, o.amountFee) &&
                equals(extInfo, o.extInfo) &&
                equals(seedLogItem, o.seedLogItem);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = success != null ? success.hashCode() : 0;
            result = result * 37 + (resultCode != null ? resultCode.hashCode() : 0);
            result = result * 37 + (resultDesc != null ? resultDesc.hashCode() : 0);
            result = result * 37 + (merchant != null ? merchant.hashCode() : 0);
            result = result * 37 + (amountFee != null ? amountFee.hashCode() : 0);
            result = result * 37 + (extInfo != null ? extInfo.hashCode() : 0);
            // A null list adds 1 where other null fields add 0. With every other field null, a
            // null list gives 0 * 37 + 1 = 1, and an empty list, whose List hashCode is 1, also
            // gives 1, so the two hash alike.
            result = result * 37 + (seedLogItem != null ? seedLogItem.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }
}
