/*
 * Holds one key/value pair of strings as a Wire message, the element type of a company result
 * list. Fields are set directly, copied from another item, or set by tag through fillTagValue, and
 * the hash is cached in the inherited hashCode field.
 */
package com.alipay.finscbff.stock.indexInfo;

import com.squareup.wire.Message;

public final class IndexInfoCompanyItemPB extends Message {
    public static final String DEFAULT_KEY = "";
    public static final String DEFAULT_VALUE = "";
    public static final int TAG_KEY = 1;
    public static final int TAG_VALUE = 2;
    public String key;
    public String value;

    public IndexInfoCompanyItemPB() {
    }

    public IndexInfoCompanyItemPB(IndexInfoCompanyItemPB indexInfoCompanyItemPB) {
        super();
        if (indexInfoCompanyItemPB != null) {
            this.key = indexInfoCompanyItemPB.key;
            this.value = indexInfoCompanyItemPB.value;
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof IndexInfoCompanyItemPB)) {
            return false;
        }
        IndexInfoCompanyItemPB indexInfoCompanyItemPB = (IndexInfoCompanyItemPB) object;
        return equals(this.key, indexInfoCompanyItemPB.key) && equals(this.value, indexInfoCompanyItemPB.value);
    }

    /**
     * Tag 1 sets key and tag 2 sets value; any other tag is ignored. A non-String value throws
     * ClassCastException, and returning this lets calls chain.
     */
    public final IndexInfoCompanyItemPB fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.key = (String) obj;
                break;
            case 2:
                this.value = (String) obj;
                break;
            default:
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // A cached 0 counts as unset, so two null fields (0*37+0 = 0) are rehashed on every call;
        // fields changed after the first call keep the old cached hash.
        int i = this.hashCode;
        if (i == 0) {
            i = (((this.key != null ? this.key.hashCode() : 0) * 37) + (this.value != null ? this.value.hashCode() : 0));
            this.hashCode = i;
        }
        return i;
    }
}
