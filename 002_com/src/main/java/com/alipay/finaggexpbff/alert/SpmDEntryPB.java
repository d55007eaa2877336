/*
 * Holds one key and value string pair for the Wire runtime. It is set by the copy constructor or
 * by fillTagValue, with tag 1 for key and tag 2 for value.
 */
package com.alipay.finaggexpbff.alert;

import com.squareup.wire.Message;

public final class SpmDEntryPB extends Message
{
    public static final String DEFAULT_KEY = "";
    public static final String DEFAULT_VALUE = "";
    public static final int TAG_KEY = 1;
    public static final int TAG_VALUE = 2;
    
    public String key;
    
    public String value;
    
    public SpmDEntryPB() {
    }
    
    public SpmDEntryPB(final SpmDEntryPB other) {
        super();
        if (other == null) {
            return;
        }
        this.key = other.key;
        this.value = other.value;
    }
    
    /**
     * Tags other than 1 and 2 are ignored, and a value that is not a String throws
     * ClassCastException at the cast.
     */
    public final SpmDEntryPB fillTagValue(final int tag, final Object value) {
        switch (tag) {
            case 1: {
                this.key = (String)value;
                break;
            }
            case 2: {
                this.value = (String)value;
                break;
            }
        }
        return this;
    }
    
    @Override
    public final boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof SpmDEntryPB)) {
            return false;
        }
        final SpmDEntryPB o = (SpmDEntryPB)other;
        return this.equals(this.key, o.key) && this.equals(this.value, o.value);
    }
    
    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // Key hash times 37 plus value hash, with nulls counting 0. Two nulls give 0, which
            // the zero check treats as not yet computed, so it is recomputed on each call.
            result = ((((this.key != null) ? this.key.hashCode() : 0) * 37 + ((this.value != null) ? this.value.hashCode() : 0)));
            this.hashCode = result;
        }
        return result;
    }
}
