/*
 * Holds the result returned by both CountStepPBService calls: a Boolean success, a String memo and
 * two Integer counts, totalStep and uploaded. It is built by tag or copied from another response,
 * and equals and hashCode cover all four fields.
 */
package com.alipay.mobilelbs.rpc.step.pb;

import com.squareup.wire.Message;

public final class CountStepPBResponsePB extends Message
{
	public static final int TAG_SUCCESS = 1;
	public static final int TAG_MEMO = 2;
	public static final int TAG_TOTALSTEP = 3;
	public static final int TAG_UPLOADED = 4;

    /**
     * These defaults are never assigned here, so each field stays null until a tag or the copy
     * constructor sets it.
     */
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final String DEFAULT_MEMO = "";
    public static final Integer DEFAULT_TOTALSTEP = 0;
    public static final Integer DEFAULT_UPLOADED = 0;

    public Boolean success;

    public String memo;

    public Integer totalStep;

    public Integer uploaded;

    public CountStepPBResponsePB() {
		super();
	}

	public CountStepPBResponsePB(CountStepPBResponsePB other) {
		super();
		// A null source gives an empty response.
		if (other == null) {
			return;
		}
		success = other.success;
		memo = other.memo;
		totalStep = other.totalStep;
		uploaded = other.uploaded;
    }

	/**
	 * Tags outside 1 to 4 are ignored. Each value must already be of the field's boxed type, or
	 * the cast throws.
	 */
	public final CountStepPBResponsePB fillTagValue(int tag, Object value) {
		switch (tag) {
		case TAG_SUCCESS:
			this.success = (Boolean) value;
			break;
		case TAG_MEMO:
			this.memo = (String) value;
			break;
		case TAG_TOTALSTEP:
			this.totalStep = (Integer) value;
			break;
		case TAG_UPLOADED:
			this.uploaded = (Integer) value;
			break;
		
		default:
			break;
		}
		return this;
	}
    
    @Override
    public final boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof CountStepPBResponsePB))
            return false;
        CountStepPBResponsePB other = (CountStepPBResponsePB) o;
        return (equals(success, other.success))
                && (equals(memo, other.memo))
                && (equals(totalStep, other.totalStep))
                && (equals(uploaded, other.uploaded));
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
        	int multiplier = 37;
            result = 0;
            // Boolean.hashCode gives 1231 for true and 1237 for false. So success=true with the
            // other three fields null yields 1231*37*37*37 = 62353843 before caching.
            result = result * multiplier + ((success != null) ? success.hashCode() : 0); 
            result = result * multiplier + ((memo != null) ? memo.hashCode() : 0); 
            result = result * multiplier + ((totalStep != null) ? totalStep.hashCode() : 0); 
            result = result * multiplier + ((uploaded != null) ? uploaded.hashCode() : 0); 
            hashCode = result; 
        }
        return result;
    }
}
