/*
 * Pairs a type name with a list of privilege items as a two-field Wire message keyed by tags 1 and
 * 2. It is filled through fillTagValue or the copy constructor, and equals and hashCode read both
 * fields, with the hash cached after its first computation.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class PrivilegeInfo extends Message {
    public static final List DEFAULT_PRIVILEGEITEMS = Collections.emptyList();
    public static final String DEFAULT_TYPENAME = "";
    public static final int TAG_PRIVILEGEITEMS = 2;
    public static final int TAG_TYPENAME = 1;
    public List privilegeItems;
    public String typeName;

    public PrivilegeInfo() {
    }

    public PrivilegeInfo(PrivilegeInfo privilegeinfo) {
        super();
        // A null source leaves both fields null. The list goes through copyOf, and typeName is
        // shared.
        if (privilegeinfo != null) {
            this.typeName = privilegeinfo.typeName;
            this.privilegeItems = copyOf(privilegeinfo.privilegeItems);
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof PrivilegeInfo)) {
            return false;
        }
        PrivilegeInfo privilegeinfo = (PrivilegeInfo) object;
        return equals(this.typeName, privilegeinfo.typeName) && equals(this.privilegeItems, privilegeinfo.privilegeItems);
    }

    /**
     * Tags other than 1 and 2 are ignored. Returns this for chaining.
     */
    public final PrivilegeInfo fillTagValue(int tag, Object obj) {
        switch (tag) {
            case 1:
                this.typeName = (String) obj;
                break;
            case 2:
                // The list is stored through immutableCopyOf rather than as the caller's list.
                this.privilegeItems = immutableCopyOf((List) obj);
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        // Zero marks an uncomputed hash, and later field changes do not reset it.
        if (hashCode == 0) {
            int hashCode2;
            int hashCode3;
            if (this.typeName != null) {
                hashCode2 = this.typeName.hashCode();
            } else {
                hashCode2 = 0;
            }
            hashCode = hashCode2 * 37;
            if (this.privilegeItems != null) {
                hashCode3 = this.privilegeItems.hashCode();
            } else {
                // A null list contributes 1. With both fields null the hash is 0*37 + 1 = 1.
                hashCode3 = 1;
            }
            hashCode = hashCode3 + hashCode;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
