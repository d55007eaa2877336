/*
 * Holds seven response fields: Integer status and count, String info, infocode and dtLogMonitor,
 * and two lists, suggestions and pois. Fields are filled one tag at a time through fillTagValue,
 * which returns this so calls can be chained, or all at once through the copy constructor. equals
 * and hashCode walk all seven fields in the same order, so two responses match only when every
 * field matches.
 */
package com.alipay.mobilelbs.rpc.spatial.search.resp;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class GeoSearchResponsePB extends Message
{
	/**
	 * Each tag number selects a field in fillTagValue. The numbers must stay distinct, because
	 * switch case labels cannot repeat.
	 */
	public static final int TAG_STATUS = 1;
	public static final int TAG_INFO = 2;
	public static final int TAG_COUNT = 3;
	public static final int TAG_INFOCODE = 4;
	public static final int TAG_SUGGESTIONS = 5;
	public static final int TAG_POIS = 6;
	public static final int TAG_DTLOGMONITOR = 7;

    /**
     * Neither constructor assigns these defaults, so every field starts as null.
     */
    public static final Integer DEFAULT_STATUS = 0;
    public static final String DEFAULT_INFO = "";
    public static final Integer DEFAULT_COUNT = 0;
    public static final String DEFAULT_INFOCODE = "";
    public static final List DEFAULT_SUGGESTIONS = Collections.emptyList();
    public static final List DEFAULT_POIS = Collections.emptyList();
    public static final String DEFAULT_DTLOGMONITOR = "";

    public Integer status;

    public String info;

    public Integer count;

    public String infocode;

    public List suggestions;

    public List pois;

    public String dtLogMonitor;

    public GeoSearchResponsePB() {
		super();
	}

	public GeoSearchResponsePB(GeoSearchResponsePB other) {
		super();
		if (other == null) {
			return;
		}
		status = other.status;
		info = other.info;
		count = other.count;
		infocode = other.infocode;
		// The two lists go through the inherited copyOf, while the scalar fields share the
		// source's references.
		suggestions = copyOf(other.suggestions);
		pois = copyOf(other.pois);
		dtLogMonitor = other.dtLogMonitor;
    }

	/**
	 * Tags that are not listed are ignored. List tags pass through immutableCopyOf, and a value of
	 * the wrong type throws ClassCastException.
	 */
	public final GeoSearchResponsePB fillTagValue(int tag, Object value) {
		switch (tag) {
		case TAG_STATUS:
			this.status = (Integer) value;
			break;
		case TAG_INFO:
			this.info = (String) value;
			break;
		case TAG_COUNT:
			this.count = (Integer) value;
			break;
		case TAG_INFOCODE:
			this.infocode = (String) value;
			break;
		case TAG_SUGGESTIONS:
			this.suggestions = immutableCopyOf((List) value);
			break;
		case TAG_POIS:
			this.pois = immutableCopyOf((List) value);
			break;
		case TAG_DTLOGMONITOR:
			this.dtLogMonitor = (String) value;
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
        if (!(o instanceof GeoSearchResponsePB))
            return false;
        GeoSearchResponsePB other = (GeoSearchResponsePB) o;
        return (equals(status, other.status))
                && (equals(info, other.info))
                && (equals(count, other.count))
                && (equals(infocode, other.infocode))
                && (equals(suggestions, other.suggestions))
                && (equals(pois, other.pois))
                && (equals(dtLogMonitor, other.dtLogMonitor));
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        // The hash is computed only while the cached value is 0, so a combined hash that itself
        // comes out 0 is recomputed on every call.
        if (result == 0) {
        	int multiplier = 37;
            result = 0;
            result = result * multiplier + ((status != null) ? status.hashCode() : 0); 
            result = result * multiplier + ((info != null) ? info.hashCode() : 0); 
            result = result * multiplier + ((count != null) ? count.hashCode() : 0); 
            result = result * multiplier + ((infocode != null) ? infocode.hashCode() : 0); 
            // A null list adds 1 rather than 0, so a null list shifts the hash differently from a
            // null scalar. The products wrap silently on int overflow.
            result = result * multiplier + ((suggestions != null) ? suggestions.hashCode() : 1); 
            result = result * multiplier + ((pois != null) ? pois.hashCode() : 1); 
            result = result * multiplier + ((dtLogMonitor != null) ? dtLogMonitor.hashCode() : 0); 
            hashCode = result; 
        }
        return result;
    }
}
