/*
 * Carries the outcome of an operation, a success flag plus code, description and view strings, and
 * is what InformationEvent.cancel returns. An instance starts empty and is filled field by field
 * through fillTagValue, or copied from another instance. equals and hashCode compare all four
 * fields, and the hash is cached after it is first computed.
 */
package com.alipay.finscbff.information.event;

import com.squareup.wire.Message;

public final class EventCommonResultPB extends Message {
    
    public static final Boolean DEFAULT_SUCCESS = false;
    
    public static final String DEFAULT_RESULTCODE = "";
    
    public static final String DEFAULT_RESULTDESC = "";
    
    public static final String DEFAULT_RESULTVIEW = "";
    
    public static final int TAG_SUCCESS = 1;
    
    public static final int TAG_RESULTCODE = 2;
    
    public static final int TAG_RESULTDESC = 3;
    
    public static final int TAG_RESULTVIEW = 4;
    
    public Boolean success;

    public String resultCode;

    public String resultDesc;

    public String resultView;

    /**
     * Leaves every field null; the DEFAULT_ constants are not applied here.
     */
    public EventCommonResultPB() {
    }

    public EventCommonResultPB(EventCommonResultPB message) {
        super();
        // A null argument yields an instance with all four fields null instead of throwing.
        if (message != null) {
            this.success = message.success;
            this.resultCode = message.resultCode;
            this.resultDesc = message.resultDesc;
            this.resultView = message.resultView;
        }
    }

    /**
     * Stores value in the field that tag names and returns this for chaining. An unknown tag is
     * ignored, and a value of the wrong type makes the cast throw ClassCastException.
     */
    public final EventCommonResultPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_SUCCESS:
                this.success = (Boolean) value;
                break;
            case TAG_RESULTCODE:
                this.resultCode = (String) value;
                break;
            case TAG_RESULTDESC:
                this.resultDesc = (String) value;
                break;
            case TAG_RESULTVIEW:
                this.resultView = (String) value;
                break;
            default:
                break;
        }
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EventCommonResultPB)) {
            return false;
        }
        EventCommonResultPB message = (EventCommonResultPB) obj;
        // Each pair goes through the base-class two-argument equals helper, so fields compare
        // pairwise in this order.
        return equals(success, message.success) && 
               equals(resultCode, message.resultCode) && 
               equals(resultDesc, message.resultDesc) && 
               equals(resultView, message.resultView);
    }

    @Override
    public final int hashCode() {
        // The inherited cache uses 0 for "not computed", so a message whose fields all hash to 0,
        // such as all null, is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = (success != null ? success.hashCode() : 0);
            // Each field is folded in as result * 37 + its hash, so field order matters. For
            // example, success true and the rest null gives 1231 * 37 * 37 * 37.
            result = result * 37 + (resultCode != null ? resultCode.hashCode() : 0);
            result = result * 37 + (resultDesc != null ? resultDesc.hashCode() : 0);
            result = result * 37 + (resultView != null ? resultView.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
