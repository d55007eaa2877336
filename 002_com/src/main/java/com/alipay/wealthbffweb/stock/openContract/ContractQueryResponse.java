/*
 * Carries a six-field result on the Wire Message base: a boolean, four strings and an integer,
 * tagged 1 to 6. Fields start as null and are filled by direct assignment, by fillTagValue, or by
 * the copy constructor. equals and hashCode visit the fields in the same order, so equal instances
 * hash alike.
 */
package com.alipay.wealthbffweb.stock.openContract;

import com.squareup.wire.Message;

public final class ContractQueryResponse extends Message {

    public static final int TAG_AGREEMENTNO = 6;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RESULTVIEW = 4;
    public static final int TAG_SHOWTYPE = 5;
    public static final int TAG_SUCCESS = 1;

    public String agreementNo;

    public String resultCode;

    public String resultDesc;

    public String resultView;

    public Integer showType;

    public Boolean success;

    public ContractQueryResponse() {
    }

    /**
     * Shallow copy of all six fields; passing null yields an instance whose fields are all null.
     */
    public ContractQueryResponse(ContractQueryResponse builder) {
        super();
        if (builder != null) {
            this.success = builder.success;
            this.resultCode = builder.resultCode;
            this.resultDesc = builder.resultDesc;
            this.resultView = builder.resultView;
            this.showType = builder.showType;
            this.agreementNo = builder.agreementNo;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ContractQueryResponse)) {
            return false;
        }
        ContractQueryResponse other = (ContractQueryResponse) obj;
        // Each comparison uses the null-aware equals helper from Message, so two null fields count
        // as equal; the instanceof test also rejects a null argument.
        return equals(success, other.success)
                && equals(resultCode, other.resultCode)
                && equals(resultDesc, other.resultDesc)
                && equals(resultView, other.resultView)
                && equals(showType, other.showType)
                && equals(agreementNo, other.agreementNo);
    }

    @Override
    public final int hashCode() {
        // Computed once and kept in the inherited hashCode field, but a result of 0, as when every
        // field is null, is recomputed on each call. Changes made after the first nonzero result
        // are not reflected.
        int result = hashCode;
        if (result == 0) {
            result = (success != null ? success.hashCode() : 0);
            result = result * 37 + (resultCode != null ? resultCode.hashCode() : 0);
            result = result * 37 + (resultDesc != null ? resultDesc.hashCode() : 0);
            result = result * 37 + (resultView != null ? resultView.hashCode() : 0);
            result = result * 37 + (showType != null ? showType.hashCode() : 0);
            result = result * 37 + (agreementNo != null ? agreementNo.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Sets the field whose tag matches and returns this so calls can be chained; tag 5 expects an
     * Integer, the others a Boolean or String, and a mismatched type throws ClassCastException.
     */
    public final ContractQueryResponse fillTagValue(final int tag, Object obj) {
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
    	case TAG_SHOWTYPE:
    		this.showType = (Integer) obj;
    		break;
    	case TAG_AGREEMENTNO:
    		this.agreementNo = (String) obj;
    		break;
    	default:
    		break;
    	}
    	return this;
    }

	/**
	 * The constructors do not apply these defaults, so a new instance has null fields rather than
	 * false, empty or 0.
	 */
	public static final Boolean DEFAULT_SUCCESS = false;
	public static final String DEFAULT_RESULTCODE = "";
	public static final String DEFAULT_RESULTDESC = "";
	public static final String DEFAULT_RESULTVIEW = "";
	public static final Integer DEFAULT_SHOWTYPE = 0;
	public static final String DEFAULT_AGREEMENTNO = "";
}
