/*
 * Holds two lists, keywords and cities, as a Wire message. Both are set by tag or copied together,
 * and both take part in equals and hashCode.
 */
package com.alipay.mobilelbs.rpc.spatial.search.resp;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class SuggestionPB extends Message
{
	public static final int TAG_KEYWORDS = 1;
	public static final int TAG_CITIES = 2;

    public static final List DEFAULT_KEYWORDS = Collections.emptyList();
    public static final List DEFAULT_CITIES = Collections.emptyList();

    public List keywords;

    public List cities;

    public SuggestionPB() {
		super();
	}

	/**
	 * A null source leaves both lists null.
	 */
	public SuggestionPB(SuggestionPB other) {
		super();
		if (other == null) {
			return;
		}
		keywords = copyOf(other.keywords);
		cities = copyOf(other.cities);
    }

	/**
	 * Tags 1 and 2 pass their list through immutableCopyOf; any other tag is ignored.
	 */
	public final SuggestionPB fillTagValue(int tag, Object value) {
		switch (tag) {
		case TAG_KEYWORDS:
			this.keywords = immutableCopyOf((List) value);
			break;
		case TAG_CITIES:
			this.cities = immutableCopyOf((List) value);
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
        if (!(o instanceof SuggestionPB))
            return false;
        SuggestionPB other = (SuggestionPB) o;
        // The && chain stops at the first list that differs, so cities is compared only when
        // keywords match.
        return (equals(keywords, other.keywords))
                && (equals(cities, other.cities));
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
        	int multiplier = 37;
            result = 0;
            // With both lists null, keywords gives 0*37+1 = 1 and then cities gives 1*37+1 = 38.
            result = result * multiplier + ((keywords != null) ? keywords.hashCode() : 1); 
            result = result * multiplier + ((cities != null) ? cities.hashCode() : 1); 
            hashCode = result; 
        }
        return result;
    }
}
