/*
 * Holds one String key and one String value as a Wire message. It is filled either by copying
 * another entry or tag by tag through fillTagValue, and both fields take part in equals and
 * hashCode.
 */
package com.alipay.mobilelbs.rpc.spatial.search.resp;

import com.squareup.wire.Message;

public final class EntryStringString extends Message
{
	public static final int TAG_KEY = 1;
	public static final int TAG_VALUE = 2;

    public static final String DEFAULT_KEY = "";
    public static final String DEFAULT_VALUE = "";

    public String key;

    public String value;

    public EntryStringString() {
		super();
	}

	/**
	 * A null source leaves both fields null; otherwise both references are taken over as they
	 * stand.
	 */
	public EntryStringString(EntryStringString other) {
		super();
		if (other == null) {
			return;
		}
		key = other.key;
		value = other.value;
    }

	/**
	 * Unknown tags fall through to default and are ignored. A value that is not a String throws
	 * ClassCastException.
	 */
	public final EntryStringString fillTagValue(int tag, Object value) {
		switch (tag) {
		case TAG_KEY:
			this.key = (String) value;
			break;
		case TAG_VALUE:
			this.value = (String) value;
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
        if (!(o instanceof EntryStringString))
            return false;
        EntryStringString other = (EntryStringString) o;
        return (equals(key, other.key))
                && (equals(value, other.value));
    }

    @Override
    public final int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed. Key
        // "a" with value null gives 97*37+0 = 3589.
        int result = hashCode;
        if (result == 0) {
        	int multiplier = 37;
            result = 0;
            result = result * multiplier + ((key != null) ? key.hashCode() : 0); 
            result = result * multiplier + ((value != null) ? value.hashCode() : 0); 
            hashCode = result; 
        }
        return result;
    }
}
