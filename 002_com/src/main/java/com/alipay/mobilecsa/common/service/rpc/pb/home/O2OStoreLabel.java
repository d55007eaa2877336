/*
 * Wire protobuf message pairing a labelId string with a name string. The fields are set through
 * fillTagValue tags 1 and 2 or the copy constructor, and equals and a cached hashCode cover both.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.home;

import com.squareup.wire.Message;

public final class O2OStoreLabel extends Message {
    public static final String DEFAULT_LABELID = "";
    public static final String DEFAULT_NAME = "";
    public static final int TAG_LABELID = 1;
    public static final int TAG_NAME = 2;
    public String labelId;
    public String name;

    public O2OStoreLabel() {
    }

    public O2OStoreLabel(O2OStoreLabel o2OStoreLabel) {
        super();
        if (o2OStoreLabel != null) {
            this.labelId = o2OStoreLabel.labelId;
            this.name = o2OStoreLabel.name;
        }
    }

    /**
     * Any tag other than 1 or 2 leaves the object unchanged, and this is returned either way.
     */
    public final O2OStoreLabel fillTagValue(int i, Object obj) {
        if (i == 1) {
            this.labelId = (String) obj;
        } else if (i == 2) {
            this.name = (String) obj;
        }
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (!(obj instanceof O2OStoreLabel)) {
                return false;
            }
            O2OStoreLabel o2OStoreLabel = (O2OStoreLabel) obj;
            if (!equals(this.labelId, o2OStoreLabel.labelId) || !equals(this.name, o2OStoreLabel.name)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 0 means not computed, and a null field counts as 0. For example, labelId "a" with a null
        // name gives 97*37 + 0 = 3589.
        int i = this.hashCode;
        if (i == 0) {
            String str = this.labelId;
            int hashCode = str != null ? str.hashCode() : 0;
            String str2 = this.name;
            i = (hashCode * 37) + (str2 != null ? str2.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }
}
