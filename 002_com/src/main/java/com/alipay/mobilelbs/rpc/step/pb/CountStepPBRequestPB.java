/*
 * Holds the request passed to CountStepPBService.count: eight String fields, three Double fields
 * (latitude, longitude, accuracy), a list of step counters and a Long firstRecordTime. A caller
 * builds it tag by tag through fillTagValue, which returns this for chaining, or copies another
 * request through the copy constructor. equals compares all thirteen fields in declaration order,
 * and hashCode folds the same thirteen fields into one cached int. Set every field before the
 * first hashCode call, because the cached value is kept and nothing here clears it.
 */
package com.alipay.mobilelbs.rpc.step.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class CountStepPBRequestPB extends Message
{
	/**
	 * Tags run from 1 to 13 without gaps and map one to one onto the fields below in fillTagValue.
	 */
	public static final int TAG_APPKEY = 1;
	public static final int TAG_TIMEZONEID = 2;
	public static final int TAG_IMEI = 3;
	public static final int TAG_IMSI = 4;
	public static final int TAG_APDID = 5;
	public static final int TAG_UTDID = 6;
	public static final int TAG_UMID = 7;
	public static final int TAG_OS = 8;
	public static final int TAG_LATITUDE = 9;
	public static final int TAG_LONGITUDE = 10;
	public static final int TAG_ACCURACY = 11;
	public static final int TAG_STEPCOUNTERS = 12;
	public static final int TAG_FIRSTRECORDTIME = 13;

    /**
     * The constructors do not assign these defaults, so a new request has all thirteen fields
     * null.
     */
    public static final String DEFAULT_APPKEY = "";
    public static final String DEFAULT_TIMEZONEID = "";
    public static final String DEFAULT_IMEI = "";
    public static final String DEFAULT_IMSI = "";
    public static final String DEFAULT_APDID = "";
    public static final String DEFAULT_UTDID = "";
    public static final String DEFAULT_UMID = "";
    public static final String DEFAULT_OS = "";
    public static final Double DEFAULT_LATITUDE = 0.0;
    public static final Double DEFAULT_LONGITUDE = 0.0;
    public static final Double DEFAULT_ACCURACY = 0.0;
    public static final List DEFAULT_STEPCOUNTERS = Collections.emptyList();
    public static final Long DEFAULT_FIRSTRECORDTIME = 0L;

    public String appKey;

    public String timezoneId;

    public String imei;

    public String imsi;

    public String apdid;

    public String utdid;

    public String umid;

    public String os;

    public Double latitude;

    public Double longitude;

    public Double accuracy;

    public List stepCounters;

    public Long firstRecordTime;

    public CountStepPBRequestPB() {
		super();
	}

	public CountStepPBRequestPB(CountStepPBRequestPB other) {
		super();
		// A null source returns early and leaves an empty request.
		if (other == null) {
			return;
		}
		appKey = other.appKey;
		timezoneId = other.timezoneId;
		imei = other.imei;
		imsi = other.imsi;
		apdid = other.apdid;
		utdid = other.utdid;
		umid = other.umid;
		os = other.os;
		latitude = other.latitude;
		longitude = other.longitude;
		accuracy = other.accuracy;
		// Only the step counter list goes through copyOf. The other twelve fields share the
		// source's String, Double and Long references, which are immutable types.
		stepCounters = copyOf(other.stepCounters);
		firstRecordTime = other.firstRecordTime;
    }

	/**
	 * Each case casts to the field's boxed type, so passing an Integer for a Double or Long tag
	 * throws ClassCastException instead of converting.
	 */
	public final CountStepPBRequestPB fillTagValue(int tag, Object value) {
		switch (tag) {
		case TAG_APPKEY:
			this.appKey = (String) value;
			break;
		case TAG_TIMEZONEID:
			this.timezoneId = (String) value;
			break;
		case TAG_IMEI:
			this.imei = (String) value;
			break;
		case TAG_IMSI:
			this.imsi = (String) value;
			break;
		case TAG_APDID:
			this.apdid = (String) value;
			break;
		case TAG_UTDID:
			this.utdid = (String) value;
			break;
		case TAG_UMID:
			this.umid = (String) value;
			break;
		case TAG_OS:
			this.os = (String) value;
			break;
		case TAG_LATITUDE:
			this.latitude = (Double) value;
			break;
		case TAG_LONGITUDE:
			this.longitude = (Double) value;
			break;
		case TAG_ACCURACY:
			this.accuracy = (Double) value;
			break;
		case TAG_STEPCOUNTERS:
			// The list is stored through immutableCopyOf, unlike the scalar cases, which store the
			// value itself.
			this.stepCounters = immutableCopyOf((List) value);
			break;
		case TAG_FIRSTRECORDTIME:
			this.firstRecordTime = (Long) value;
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
        if (!(o instanceof CountStepPBRequestPB))
            return false;
        CountStepPBRequestPB other = (CountStepPBRequestPB) o;
        // Fields are compared in declaration order, and the chain stops at the first mismatch.
        return (equals(appKey, other.appKey))
                && (equals(timezoneId, other.timezoneId))
                && (equals(imei, other.imei))
                && (equals(imsi, other.imsi))
                && (equals(apdid, other.apdid))
                && (equals(utdid, other.utdid))
                && (equals(umid, other.umid))
                && (equals(os, other.os))
                && (equals(latitude, other.latitude))
                && (equals(longitude, other.longitude))
                && (equals(accuracy, other.accuracy))
                && (equals(stepCounters, other.stepCounters))
                && (equals(firstRecordTime, other.firstRecordTime));
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
        	int multiplier = 37;
            result = 0;
            result = result * multiplier + ((appKey != null) ? appKey.hashCode() : 0); 
            result = result * multiplier + ((timezoneId != null) ? timezoneId.hashCode() : 0); 
            result = result * multiplier + ((imei != null) ? imei.hashCode() : 0); 
            result = result * multiplier + ((imsi != null) ? imsi.hashCode() : 0); 
            result = result * multiplier + ((apdid != null) ? apdid.hashCode() : 0); 
            result = result * multiplier + ((utdid != null) ? utdid.hashCode() : 0); 
            result = result * multiplier + ((umid != null) ? umid.hashCode() : 0); 
            result = result * multiplier + ((os != null) ? os.hashCode() : 0); 
            // Double.hashCode is built from the value's bits, so 0.0 and -0.0 hash differently.
            result = result * multiplier + ((latitude != null) ? latitude.hashCode() : 0); 
            result = result * multiplier + ((longitude != null) ? longitude.hashCode() : 0); 
            result = result * multiplier + ((accuracy != null) ? accuracy.hashCode() : 0); 
            // A null list adds 1 while null scalars add 0. Over thirteen steps of multiplying by
            // 37, the products wrap around the int range without error.
            result = result * multiplier + ((stepCounters != null) ? stepCounters.hashCode() : 1); 
            // Long.hashCode folds the high and low 32 bits together, so 0L contributes 0.
            result = result * multiplier + ((firstRecordTime != null) ? firstRecordTime.hashCode() : 0); 
            hashCode = result; 
        }
        return result;
    }
}
