/*
 * Carries a nine-field result on the Wire Message base: success and status strings, an integer,
 * two boolean flags and two nested InstOpenPopView messages, tagged 1 to 9. Fields start as null
 * and are set directly, through fillTagValue, or by the copy constructor. equals and hashCode
 * cover all nine fields in one order. Comparing or hashing the nested views delegates to
 * InstOpenPopView's own methods.
 */
package com.alipay.wealthbffweb.stock.openContract;

import com.squareup.wire.Message;

public final class InstOpenQueryResponse extends Message {

	/**
	 * Returns an empty string for every instance, so printing or logging one shows none of its
	 * field values.
	 */
	@Override
	public final String toString(){
		return "";
	}

    public static final int TAG_BINDMOBILEVIEW = 9;
    public static final int TAG_CERTIFYVIEW = 7;
    public static final int TAG_ISCERTIFY = 6;
    public static final int TAG_ISMOBILE = 8;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RESULTVIEW = 4;
    public static final int TAG_SHOWTYPE = 5;
    public static final int TAG_SUCCESS = 1;

    public InstOpenPopView bindMobileView;

    public InstOpenPopView certifyView;

    public Boolean isCertify;

    public Boolean isMobile;

    public String resultCode;

    public String resultDesc;

    public String resultView;

    public Integer showType;

    public Boolean success;

    public InstOpenQueryResponse() {
    }

    /**
     * Shallow copy: the two InstOpenPopView fields end up shared with the source, so a change to a
     * nested view through one instance is visible through the other. Null input leaves every field
     * null.
     */
    public InstOpenQueryResponse(InstOpenQueryResponse builder) {
        super();
        if (builder != null) {
            this.success = builder.success;
            this.resultCode = builder.resultCode;
            this.resultDesc = builder.resultDesc;
            this.resultView = builder.resultView;
            this.showType = builder.showType;
            this.isCertify = builder.isCertify;
            this.certifyView = builder.certifyView;
            this.isMobile = builder.isMobile;
            this.bindMobileView = builder.bindMobileView;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof InstOpenQueryResponse)) {
            return false;
        }
        InstOpenQueryResponse other = (InstOpenQueryResponse) obj;
        // Stops at the first unequal field; nested views are compared with InstOpenPopView.equals,
        // field by field.
        return equals(success, other.success)
                && equals(resultCode, other.resultCode)
                && equals(resultDesc, other.resultDesc)
                && equals(resultView, other.resultView)
                && equals(showType, other.showType)
                && equals(isCertify, other.isCertify)
                && equals(certifyView, other.certifyView)
                && equals(isMobile, other.isMobile)
                && equals(bindMobileView, other.bindMobileView);
    }

    @Override
    public final int hashCode() {
        // Each nested view contributes its own cached hash, and the combined value is then kept in
        // the inherited hashCode field. Later changes to this instance or to its views are not
        // reflected.
        int result = hashCode;
        if (result == 0) {
            result = (success != null ? success.hashCode() : 0);
            result = result * 37 + (resultCode != null ? resultCode.hashCode() : 0);
            result = result * 37 + (resultDesc != null ? resultDesc.hashCode() : 0);
            result = result * 37 + (resultView != null ? resultView.hashCode() : 0);
            result = result * 37 + (showType != null ? showType.hashCode() : 0);
            result = result * 37 + (isCertify != null ? isCertify.hashCode() : 0);
            result = result * 37 + (certifyView != null ? certifyView.hashCode() : 0);
            result = result * 37 + (isMobile != null ? isMobile.hashCode() : 0);
            result = result * 37 + (bindMobileView != null ? bindMobileView.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Tags 7 and 9 expect InstOpenPopView, tag 5 an Integer, tags 1, 6 and 8 Booleans, and the
     * rest Strings; a wrong type throws ClassCastException and an unknown tag changes nothing.
     */
    public final InstOpenQueryResponse fillTagValue(final int tag, Object obj) {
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
    	case TAG_ISCERTIFY:
    		this.isCertify = (Boolean) obj;
    		break;
    	case TAG_CERTIFYVIEW:
    		this.certifyView = (InstOpenPopView) obj;
    		break;
    	case TAG_ISMOBILE:
    		this.isMobile = (Boolean) obj;
    		break;
    	case TAG_BINDMOBILEVIEW:
    		this.bindMobileView = (InstOpenPopView) obj;
    		break;
    	default:
    		break;
    	}
    	return this;
    }

	/**
	 * No default exists for the two view fields, and the constructors apply none of these.
	 */
	public static final Boolean DEFAULT_SUCCESS = false;
	public static final String DEFAULT_RESULTCODE = "";
	public static final String DEFAULT_RESULTDESC = "";
	public static final String DEFAULT_RESULTVIEW = "";
	public static final Integer DEFAULT_SHOWTYPE = 0;
	public static final Boolean DEFAULT_ISCERTIFY = false;
	public static final Boolean DEFAULT_ISMOBILE = false;
}
