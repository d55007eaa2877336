/*
 * Carries the reply to a sign request: a success flag, result code, description and view strings,
 * a showType number, a followAction string and a nested SignResultPB. It is filled through the
 * copy constructor or through fillTagValue with tags 1 to 7 from the TAG_ constants. equals
 * compares all seven fields. hashCode folds them with multiplier 37 and keeps the value in the
 * inherited hashCode field.
 */
package com.alipay.finaggexpbff.alert;

import com.squareup.wire.Message;

public final class SignResponsePB extends Message
{
    /**
     * DEFAULT_SUCCESS and DEFAULT_SHOWTYPE are boxed in the static block as false and 0.
     * Constructors never assign defaults, so unset fields stay null.
     */
    public static final Boolean DEFAULT_SUCCESS;
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final Integer DEFAULT_SHOWTYPE;
    public static final String DEFAULT_FOLLOWACTION = "";
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RESULTVIEW = 4;
    public static final int TAG_SHOWTYPE = 5;
    public static final int TAG_FOLLOWACTION = 6;
    public static final int TAG_RESULT = 7;

    static {
        DEFAULT_SUCCESS = false;
        DEFAULT_SHOWTYPE = 0;
    }
    
    public Boolean success;

    public String resultCode;

    public String resultDesc;

    public String resultView;

    public Integer showType;

    public String followAction;

    public SignResultPB result;


    public SignResponsePB() {
    }
    
    /**
     * Copies all seven fields by plain assignment, so result refers to the same SignResultPB
     * object as in other.
     */
    public SignResponsePB(final SignResponsePB other) {
        super();
        if (other == null) {
            return;
        }
        this.success = other.success;
        this.resultCode = other.resultCode;
        this.resultDesc = other.resultDesc;
        this.resultView = other.resultView;
        this.showType = other.showType;
        this.followAction = other.followAction;
        this.result = other.result;
    }
    
    /**
     * Returns this so calls can be chained. Tags outside 1 to 7 are ignored, and a value whose
     * type does not match the field's cast throws ClassCastException.
     */
    public final SignResponsePB fillTagValue(final int tag, final Object value) {
        switch (tag) {
            case 1: {
                this.success = (Boolean)value;
                break;
            }
            case 2: {
                this.resultCode = (String)value;
                break;
            }
            case 3: {
                this.resultDesc = (String)value;
                break;
            }
            case 4: {
                this.resultView = (String)value;
                break;
            }
            case 5: {
                this.showType = (Integer)value;
                break;
            }
            case 6: {
                this.followAction = (String)value;
                break;
            }
            case 7: {
                // Tag 7 stores the nested message object as given.
                this.result = (SignResultPB)value;
                break;
            }
        }
        return this;
    }
    
    @Override
    public final boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof SignResponsePB)) {
            return false;
        }
        final SignResponsePB o = (SignResponsePB)other;
        return this.equals(this.success, o.success) && this.equals(this.resultCode, o.resultCode) && this.equals(this.resultDesc, o.resultDesc) && this.equals(this.resultView, o.resultView) && this.equals(this.showType, o.showType) && this.equals(this.followAction, o.followAction) && this.equals(this.result, o.result);
    }
    
    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // Every field adds 0 when null, so an empty message hashes to 0. Because 0 also marks
            // the cache as unset, that value is recomputed on each call.
            result = ((((((((this.success != null) ? this.success.hashCode() : 0) * 37 + ((this.resultCode != null) ? this.resultCode.hashCode() : 0)) * 37 + ((this.resultDesc != null) ? this.resultDesc.hashCode() : 0)) * 37 + ((this.resultView != null) ? this.resultView.hashCode() : 0)) * 37 + ((this.showType != null) ? this.showType.hashCode() : 0)) * 37 + ((this.followAction != null) ? this.followAction.hashCode() : 0)) * 37 + ((this.result != null) ? this.result.hashCode() : 0));
            this.hashCode = result;
        }
        return result;
    }
}
