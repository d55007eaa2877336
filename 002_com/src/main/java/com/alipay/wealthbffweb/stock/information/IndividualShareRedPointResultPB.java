/*
 * Holds a four-field result message on the Wire Message base: one boolean and three strings, keyed
 * by tags 1 to 4. Fields are public and start as null. They can be set directly, through
 * fillTagValue, or copied from another instance with the copy constructor. equals and hashCode
 * walk the same four fields in the same order, so equal instances hash alike.
 */
package com.alipay.wealthbffweb.stock.information;

import com.squareup.wire.Message;

public final class IndividualShareRedPointResultPB extends Message {

    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RESULTVIEW = 4;
    public static final int TAG_SUCCESS = 1;

    public String resultCode;

    public String resultDesc;

    public String resultView;

    public Boolean success;

    public IndividualShareRedPointResultPB() {
    }

    /**
     * Copies the four field references from the given instance; a null argument leaves every field
     * null instead of failing.
     */
    public IndividualShareRedPointResultPB(IndividualShareRedPointResultPB builder) {
        super();
        if (builder != null) {
            this.success = builder.success;
            this.resultCode = builder.resultCode;
            this.resultDesc = builder.resultDesc;
            this.resultView = builder.resultView;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof IndividualShareRedPointResultPB)) {
            return false;
        }
        IndividualShareRedPointResultPB other = (IndividualShareRedPointResultPB) obj;
        return equals(success, other.success)
                && equals(resultCode, other.resultCode)
                && equals(resultDesc, other.resultDesc)
                && equals(resultView, other.resultView);
    }

    @Override
    public final int hashCode() {
        // The hash is cached in the hashCode field inherited from Message, where 0 means not yet
        // computed, so set all fields before the first call because later changes are not
        // reflected. Example: success TRUE (hash 1231) with the rest null gives 1231, 45547,
        // 1685239, 62353843.
        int result = hashCode;
        if (result == 0) {
            result = (success != null ? success.hashCode() : 0);
            result = result * 37 + (resultCode != null ? resultCode.hashCode() : 0);
            result = result * 37 + (resultDesc != null ? resultDesc.hashCode() : 0);
            result = result * 37 + (resultView != null ? resultView.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Sets the field matching the tag and returns this for chaining; an unknown tag is ignored and
     * a value of the wrong type throws ClassCastException.
     */
    public final IndividualShareRedPointResultPB fillTagValue(final int tag, Object obj) {
    	switch (tag) {
    	case TAG_SUCCESS:
    		this.success = (Boolean) obj;
    		break;
    	case TAG_RESULTCODE:
    		this.resultCode = (String) obj;
    		break;
    	case TAG_RESULTDESC:
    		this.resultDesc = (String) obj;
    		break;
    	case TAG_RESULTVIEW:
    		this.resultView = (String) obj;
    		break;
    	default:
    		break;
    	}
    	return this;
    }

	public static final Boolean DEFAULT_SUCCESS = false;
	public static final String DEFAULT_RESULTCODE = "";
	public static final String DEFAULT_RESULTDESC = "";
	public static final String DEFAULT_RESULTVIEW = "";
}
