/*
 * A Wire message holding a list of PBEntryStringStringPB entries under tag 1. The copy constructor
 * passes the list through the base class helper copyOf, and fillTagValue passes it through
 * immutableCopyOf. equals and hashCode depend only on that list.
 */
package com.alipay.finscbff.finance.financialData;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class PBMapStringStringPB extends Message {

    public static final List<PBEntryStringStringPB> DEFAULT_ENTRIES = Collections.emptyList();
    public static final int TAG_ENTRIES = 1;
    public List<PBEntryStringStringPB> entries;

    public PBMapStringStringPB() {
        super();
    }

    public PBMapStringStringPB(PBMapStringStringPB source) {
        super();
        if (source != null) {
            this.entries =
                copyOf(source.entries);
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof PBMapStringStringPB)) {
            return false;
        }

        PBMapStringStringPB v = (PBMapStringStringPB) object;
        return (equals(entries, v.entries));
    }

    /**
     * Only tag 1 is handled: it replaces entries with immutableCopyOf of the given list. Other
     * tags are ignored, and a val that is not a List throws ClassCastException.
     */
    public final PBMapStringStringPB fillTagValue(int n, Object val) {
        switch (n) {
            case 1:
                entries =
                    immutableCopyOf((List<PBEntryStringStringPB>) val);
                break;
            default:
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            // A null list hashes to 1. An empty list also hashes to 1 under the List hashCode
            // contract, so the two cases give equal hashes.
            hashCode = entries != null ? entries.hashCode() : 1;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
