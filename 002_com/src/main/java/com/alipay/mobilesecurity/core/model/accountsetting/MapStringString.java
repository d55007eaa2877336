/*
 * Models a string-to-string map as a Wire message holding a repeated list of EntryStringString
 * pairs under tag 1. GetAccountSettingRequestPB uses it for its extra-information field.
 */
package com.alipay.mobilesecurity.core.model.accountsetting;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class MapStringString extends Message {

    public static final List<EntryStringString> DEFAULT_ENTRIES = Collections.emptyList();
    
    /**
     * 字段标签：entries
     */
    public static final int TAG_ENTRIES = 1;

    public MapStringString() {

    }

    /**
     * Copies the entry list through the base class's copyOf. A null argument leaves entries null.
     */
    public MapStringString(MapStringString builder) {
        super();
        if (builder == null) {
            return;
        }
        entries = copyOf(builder.entries);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof MapStringString)) {
            return false;
        }
        MapStringString o = (MapStringString) object;
        return (equals(entries, o.entries));
    }

    /**
     * Uses the list's hash, or 1 when entries is null. An absent list therefore hashes to 1, while
     * an empty list gives List's own hash of 1 as well.
     */
    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = ((entries != null) ? entries.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public final MapStringString fillTagValue(int tag, Object tagValue) {
        switch (tag) {
            case TAG_ENTRIES:
                // Stores an immutable copy of the decoded entries. Because the entries stay a
                // list, duplicate keys are kept in order rather than merged. Other tags are
                // ignored.
                this.entries = immutableCopyOf(((List<EntryStringString>) tagValue));
                break;
        }
        return this;
    }

    /**
     * Entries  DEFAULT_Entries  {@link #DEFAULT_ENTRIES}
     */
    public List<EntryStringString> entries;


}
