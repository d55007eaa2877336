/*
 * Wire protobuf result message for a bank-card configuration call. It carries a success flag, the
 * result code, description and view strings, an int showType, follow-action and form-token
 * strings, and two repeated lists of BizWidgetInfoPB. The annotated fields define the wire layout.
 * fillTagValue routes decoded values to fields by tag number. equals, hashCode and the copy
 * constructor each walk all nine fields in tag order, so a new field must be added to every one of
 * them.
 */
package com.alipay.mobilewealth.biz.service.gw.pb.bank;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class BankCardConfigBizResultPB extends Message {

    public static final Boolean              DEFAULT_SUCCESS     = false;
    public static final String               DEFAULT_RESULTCODE  = "";
    public static final String               DEFAULT_RESULTDESC  = "";
    public static final String               DEFAULT_RESULTVIEW  = "";
    public static final Integer              DEFAULT_SHOWTYPE    = 0;
    public static final String               DEFAULT_FOLLOWACTION = "";
    public static final String               DEFAULT_FORMTOKEN   = "";
    public static final List<BizWidgetInfoPB> DEFAULT_SELFBIZITEMS = Collections.emptyList();
    public static final List<BizWidgetInfoPB> DEFAULT_BANKBIZITEMS = Collections.emptyList();
    public static final int                  TAG_SUCCESS         = 1;
    public static final int                  TAG_RESULTCODE      = 2;
    public static final int                  TAG_RESULTDESC      = 3;
    public static final int                  TAG_RESULTVIEW      = 4;
    public static final int                  TAG_SHOWTYPE        = 5;
    public static final int                  TAG_FOLLOWACTION    = 6;
    public static final int                  TAG_FORMTOKEN       = 7;
    public static final int                  TAG_SELFBIZITEMS    = 8;
    public static final int                  TAG_BANKBIZITEMS    = 9;

    @ProtoField(tag = 1, type = Message.Datatype.BOOL)
    public Boolean              success;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String               resultCode;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String               resultDesc;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String               resultView;

    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public Integer              showType;

    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public String               followAction;

    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public String               formToken;

    /**
     * Repeated fields carry no scalar type: the element type comes from the List's generic type,
     * BizWidgetInfoPB.
     */
    @ProtoField(tag = 8, label = Message.Label.REPEATED)
    public List<BizWidgetInfoPB> selfBizItems;

    @ProtoField(tag = 9, label = Message.Label.REPEATED)
    public List<BizWidgetInfoPB> bankBizItems;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BankCardConfigBizResultPB)) {
            return false;
        }
        BankCardConfigBizResultPB other = (BankCardConfigBizResultPB) obj;
        // The class is final, so the instanceof check only admits this exact type. Each pair goes
        // through the inherited two-argument equals helper, which handles nulls. For the lists
        // this is element-wise List equality.
        return equals(success, other.success)
            && equals(resultCode, other.resultCode)
            && equals(resultDesc, other.resultDesc)
            && equals(resultView, other.resultView)
            && equals(showType, other.showType)
            && equals(followAction, other.followAction)
            && equals(formToken, other.formToken)
            && equals(selfBizItems, other.selfBizItems)
            && equals(bankBizItems, other.bankBizItems);

    }

    @Override
    public final int hashCode() {
        // The result is cached in the inherited hashCode field and recomputed only while it is 0.
        // Null scalars add 0 but null lists add 1, so an all-null message hashes to
        // ((0*37)+1)*37+1 = 38. Because that is nonzero, it is cached. fillTagValue does not reset
        // the cache, so any field changes must come before the first hashCode call.
        int result = hashCode;
        if (result == 0) {
            result = success != null ? success.hashCode() : 0;
            result = result * 37 + (resultCode != null ? resultCode.hashCode() : 0);
            result = result * 37 + (resultDesc != null ? resultDesc.hashCode() : 0);
            result = result * 37 + (resultView != null ? resultView.hashCode() : 0);
            result = result * 37 + (showType != null ? showType.hashCode() : 0);
            result = result * 37 + (followAction != null ? followAction.hashCode() : 0);
            result = result * 37 + (formToken != null ? formToken.hashCode() : 0);
            // Using 1 rather than 0 for a null list makes a null list hash differently from an
            // empty one, whose List hashCode is also 1.
            result = result * 37 + (selfBizItems != null ? selfBizItems.hashCode() : 1);
            result = result * 37 + (bankBizItems != null ? bankBizItems.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    /**
     * Stores the value under the field for the tag and returns this. Unknown tags fall through to
     * default and are dropped. A value of the wrong type throws ClassCastException on scalar tags.
     */
    public final BankCardConfigBizResultPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                success = (Boolean) value;
                break;
            case 2:
                resultCode = (String) value;
                break;
            case 3:
                resultDesc = (String) value;
                break;
            case 4:
                resultView = (String) value;
                break;
            case 5:
                showType = (Integer) value;
                break;
            case 6:
                followAction = (String) value;
                break;
            case 7:
                formToken = (String) value;
                break;
            case 8:
                // The unchecked cast does not check the list's elements. Lists pass through the
                // inherited immutableCopyOf helper instead of being stored as given.
                selfBizItems = immutableCopyOf((List<BizWidgetInfoPB>) value);
                break;
            case 9:
                bankBizItems = immutableCopyOf((List<BizWidgetInfoPB>) value);
                break;
            default:
                break;
        }
        return this;
    }

    public BankCardConfigBizResultPB() {
    }

    /**
     * Builds a field-by-field copy. A null source yields an instance with every field null.
     */
    public BankCardConfigBizResultPB(BankCardConfigBizResultPB builder) {
        super();
        if (builder == null) {
            return;
        }
        success = builder.success;
        resultCode = builder.resultCode;
        resultDesc = builder.resultDesc;
        resultView = builder.resultView;
        showType = builder.showType;
        followAction = builder.followAction;
        formToken = builder.formToken;
        // Lists go through copyOf, while the setter uses immutableCopyOf.
        selfBizItems = copyOf(builder.selfBizItems);
        bankBizItems = copyOf(builder.bankBizItems);
    }

}
