/*
 * Wraps a single list of entries as a Wire message. It is filled by copy or by tag, and equals and
 * hashCode look at that list alone.
 */
package com.alipay.mobilelbs.rpc.spatial.search.resp;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class MapStringString extends Message
{
	public static final int TAG_ENTRIES = 1;

    public static final List DEFAULT_ENTRIES = Collections.emptyList();

    public List entries;

    public MapStringString() {
		super();
	}

	/**
	 * A null source leaves entries null.
	 */
	public MapStringString(MapStringString other) {
		super();
		if (other == null) {
			return;
		}
		entries = copyOf(other.entries);
    }

	/**
	 * Only tag 1 is accepted; any other tag leaves the message unchanged and still returns this.
	 */
	public final MapStringString fillTagValue(int tag, Object value) {
		switch (tag) {
		case TAG_ENTRIES:
			this.entries = immutableCopyOf((List) value);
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
        if (!(o instanceof MapStringString))
            return false;
        MapStringString other = (MapStringString) o;
        return (equals(entries, other.entries));
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
        	int multiplier = 37;
            result = 0;
            // A null list yields 0*37+1 = 1, so an unset map hashes to 1, and that value is cached
            // after the first call.
            result = result * multiplier + ((entries != null) ? entries.hashCode() : 1); 
            hashCode = result; 
        }
        return result;
    }
}
