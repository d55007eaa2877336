/*
 * Holds the four fields passed to CountStepPBService.get: userId, timezoneId, a Long timestamp and
 * os. It is filled by tag or copied from another request, and equals and hashCode cover all four
 * fields.
 */
package com.alipay.mobilelbs.rpc.step.pb;

import com.squareup.wire.Message;

public final class GetStepPBRequestPB extends Message
{
	public static final int TAG_USERID = 1;
	public static final int TAG_TIMEZONEID = 2;
	public static final int TAG_TIMESTAMP = 3;
	public static final int TAG_OS = 4;

    /**
     * The constructors do not apply these defaults, so all four fields begin null.
     */
    public static final String DEFAULT_USERID = "";
    public static final String DEFAULT_TIMEZONEID = "";
    public static final Long DEFAULT_TIMESTAMP = 0L;
    public static final String DEFAULT_OS = "";

    public String userId;

    public String timezoneId;

    public Long timestamp;

    public String os;

    public GetStepPBRequestPB() {
		super();
	}

	/**
	 * All four fields are shared by reference, which is harmless because String and Long are
	 * immutable. A null source leaves them all null.
	 */
	public GetStepPBRequestPB(GetStepPBRequestPB other) {
		super();
		if (other == null) {
			return;
		}
		userId = other.userId;
		timezoneId = other.timezoneId;
		timestamp = other.timestamp;
		os = other.os;
    }

	public final GetStepPBRequestPB fillTagValue(int tag, Object value) {
		switch (tag) {
		case TAG_USERID:
			this.userId = (String) value;
			break;
		case TAG_TIMEZONEID:
			this.timezoneId = (String) value;
			break;
		case TAG_TIMESTAMP:
			// The timestamp must be a Long; an Integer here throws ClassCastException rather than
			// widening.
			this.timestamp = (Long) value;
			break;
		case TAG_OS:
			this.os = (String) value;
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
        if (!(o instanceof GetStepPBRequestPB))
            return false;
        GetStepPBRequestPB other = (GetStepPBRequestPB) o;
        return (equals(userId, other.userId))
                && (equals(timezoneId, other.timezoneId))
                && (equals(timestamp, other.timestamp))
                && (equals(os, other.os));
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        // With every field null, each step is 0*37+0. The hash therefore stays 0 and is recomputed
        // on every call instead of being cached.
        if (result == 0) {
        	int multiplier = 37;
            result = 0;
            result = result * multiplier + ((userId != null) ? userId.hashCode() : 0); 
            result = result * multiplier + ((timezoneId != null) ? timezoneId.hashCode() : 0); 
            result = result * multiplier + ((timestamp != null) ? timestamp.hashCode() : 0); 
            result = result * multiplier + ((os != null) ? os.hashCode() : 0); 
            hashCode = result; 
        }
        return result;
    }
}
