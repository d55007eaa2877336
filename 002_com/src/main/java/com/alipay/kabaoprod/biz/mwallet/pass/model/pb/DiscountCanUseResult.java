/*
 * Wire protobuf message for a reply, holding two Boolean fields and five String fields under tags
 * 1 to 7. It is filled tag by tag through fillTagValue or copied from another instance. equals
 * compares all seven fields in tag order, and hashCode folds the same fields into a value that is
 * cached after the first nonzero result. Fields should therefore be final before the instance is
 * hashed or used as a map key.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;

@SuppressWarnings("all")
public final class DiscountCanUseResult extends Message {
    /**
     * The Boolean defaults are false, but the fields themselves start null, so unset and false
     * stay distinct.
     */
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final String DEFAULT_PASSID = "";
    public static final Boolean DEFAULT_CANUSE = false;
    public static final String DEFAULT_DATA = "";
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RESULTVIEW = 4;
    public static final int TAG_PASSID = 5;
    public static final int TAG_CANUSE = 6;
    public static final int TAG_DATA = 7;
    /**
     * success and canUse are boxed, so each can be null, true or false; unboxing one without a
     * null check throws NullPointerException.
     */
    public Boolean success;
    public String resultCode;
    public String resultDesc;
    public String resultView;
    public String passId;
    public Boolean canUse;
    public String data;

    public DiscountCanUseResult() {
    }

    /**
     * Shallow copy of all seven references; a null source leaves every field null.
     */
    public DiscountCanUseResult(DiscountCanUseResult discountCanUseResult) {
        super();
        if (discountCanUseResult == null) {
            return;
        }
        this.success = discountCanUseResult.success;
        this.resultCode = discountCanUseResult.resultCode;
        this.resultDesc = discountCanUseResult.resultDesc;
        this.resultView = discountCanUseResult.resultView;
        this.passId = discountCanUseResult.passId;
        this.canUse = discountCanUseResult.canUse;
        this.data = discountCanUseResult.data;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DiscountCanUseResult)) {
            return false;
        }
        DiscountCanUseResult discountCanUseResult = (DiscountCanUseResult) obj;
        // && stops at the first field that differs, so later fields are not compared once a
        // mismatch is found.
        return equals(this.success, discountCanUseResult.success) && equals(this.resultCode, discountCanUseResult.resultCode) && equals(this.resultDesc, discountCanUseResult.resultDesc) && equals(this.resultView, discountCanUseResult.resultView) && equals(this.passId, discountCanUseResult.passId) && equals(this.canUse, discountCanUseResult.canUse) && equals(this.data, discountCanUseResult.data);
    }

    /**
     * Tags 1 and 6 expect a Boolean and the rest expect a String; a value of the wrong type throws
     * ClassCastException, and an unknown tag changes nothing.
     */
    public final DiscountCanUseResult fillTagValue(int tag, Object obj) {
        switch (tag) {
            case 1:
                this.success = (Boolean) obj;
                break;
            case 2:
                this.resultCode = (String) obj;
                break;
            case 3:
                this.resultDesc = (String) obj;
                break;
            case 4:
                this.resultView = (String) obj;
                break;
            case 5:
                this.passId = (String) obj;
                break;
            case 6:
                this.canUse = (Boolean) obj;
                break;
            case 7:
                this.data = (String) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // A set Boolean hashes to 1231 for true or 1237 for false, so success adds a nonzero
            // term whenever it is present.
            int hashCode = ((this.success != null ? this.success.hashCode() : 0) * 37) + (this.resultCode != null ? this.resultCode.hashCode() : 0);
            int hashCode2 = hashCode * 37;
            String desc = this.resultDesc;
            int hashCode3 = (hashCode2 + (desc != null ? desc.hashCode() : 0)) * 37;
            String view = this.resultView;
            // Continues the multiply-by-37 chain through resultView, passId and canUse in one
            // expression; null fields add 0.
            int hashCode4 = ((((hashCode3 + (view != null ? view.hashCode() : 0)) * 37) + (this.passId != null ? this.passId.hashCode() : 0)) * 37) + (this.canUse != null ? this.canUse.hashCode() : 0);
            String dataValue = this.data;
            // Final step adds data; the whole chain runs in int and wraps on overflow.
            result = (hashCode4 * 37) + (dataValue != null ? dataValue.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }
}
