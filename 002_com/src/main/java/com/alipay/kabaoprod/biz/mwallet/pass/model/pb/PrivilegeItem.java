/*
 * Holds a label and a description list as a Wire message with tags 1 and 2. The object is built by
 * fillTagValue or by copying another instance, and both fields feed equals and the cached
 * hashCode.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class PrivilegeItem extends Message {
    public static final List DEFAULT_DESCRIPTION = Collections.emptyList();
    public static final String DEFAULT_LABEL = "";
    public static final int TAG_DESCRIPTION = 2;
    public static final int TAG_LABEL = 1;
    public List description;
    public String label;

    public PrivilegeItem() {
    }

    public PrivilegeItem(PrivilegeItem privilegeitem) {
        super();
        // With a null source both fields stay null. The description list passes through copyOf,
        // and label is shared.
        if (privilegeitem != null) {
            this.label = privilegeitem.label;
            this.description = copyOf(privilegeitem.description);
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof PrivilegeItem)) {
            return false;
        }
        PrivilegeItem privilegeitem = (PrivilegeItem) object;
        return equals(this.label, privilegeitem.label) && equals(this.description, privilegeitem.description);
    }

    /**
     * An unknown tag changes nothing, and a value of the wrong type throws ClassCastException.
     * Returns this.
     */
    public final PrivilegeItem fillTagValue(int tag, Object obj) {
        switch (tag) {
            case 1:
                this.label = (String) obj;
                break;
            case 2:
                // The description is stored through immutableCopyOf, not as the caller's
                // reference.
                this.description = immutableCopyOf((List) obj);
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        // The hash is computed only while the cached field is 0, so fields must not change after
        // it is first read.
        if (hashCode == 0) {
            int hashCode2;
            int hashCode3;
            if (this.label != null) {
                hashCode2 = this.label.hashCode();
            } else {
                hashCode2 = 0;
            }
            hashCode = hashCode2 * 37;
            if (this.description != null) {
                hashCode3 = this.description.hashCode();
            } else {
                // A null description counts as 1, so an item with both fields null hashes to 1.
                hashCode3 = 1;
            }
            hashCode = hashCode3 + hashCode;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
