/*
 * Wire message holding a flag, an integer, a string and a list at tags 1 to 4. fillTagValue sets a
 * field per tag, the copy constructor clones another instance, and equals and hashCode read the
 * same four fields in tag order.
 */
package com.alipay.mobilerelation.rpc.protobuf.result;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class TagGroupOperationResult extends Message {
    public static final List DEFAULT_PROPERTYS;
    public static final Integer DEFAULT_RESULTCODE;
    public static final String DEFAULT_RESULTDESC = "";
    public static final Boolean DEFAULT_SUCCESS;
    public static final int TAG_PROPERTYS = 4;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_SUCCESS = 1;
    public List propertys;
    public Integer resultCode;
    public String resultDesc;
    public Boolean success;

    /**
     * Scalars are taken by reference, and only the list goes through copyOf. A null source gives
     * an instance with every field null.
     */
    public TagGroupOperationResult(TagGroupOperationResult source) {
        super();
        if (source != null) {
            this.success = source.success;
            this.resultCode = source.resultCode;
            this.resultDesc = source.resultDesc;
            this.propertys = copyOf(source.propertys);
        }
    }

    public TagGroupOperationResult() {
    }

    static {
        DEFAULT_SUCCESS = false;
        DEFAULT_RESULTCODE = 0;
        DEFAULT_PROPERTYS = Collections.emptyList();
    }

    /**
     * Tag values outside 1 to 4 change nothing, and the method returns this in every case.
     */
    public final TagGroupOperationResult fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.success = (Boolean) obj;
                break;
            case 2:
                this.resultCode = (Integer) obj;
                break;
            case 3:
                this.resultDesc = (String) obj;
                break;
            case 4:
                // The list is the only field stored through immutableCopyOf.
                this.propertys = immutableCopyOf((List) obj);
                break;
        }
        return this;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TagGroupOperationResult)) {
            return false;
        }
        TagGroupOperationResult tagGroupOperationResult = (TagGroupOperationResult) obj;
        // Mismatches are found in tag order, and the check stops at the first one.
        return equals(this.success, tagGroupOperationResult.success) && equals(this.resultCode, tagGroupOperationResult.resultCode) && equals(this.resultDesc, tagGroupOperationResult.resultDesc) && equals(this.propertys, tagGroupOperationResult.propertys);
    }

    public final int hashCode() {
        // A nonzero cached value in the inherited hashCode field is returned at once.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // The list contributes 1 when null and a null scalar contributes 0. So an all-null
        // instance hashes to 1, which is nonzero and therefore cached after the first call.
        int hashCode = ((((((this.success != null ? this.success.hashCode() : 0) * 37) + (this.resultCode != null ? this.resultCode.hashCode() : 0)) * 37) + (this.resultDesc != null ? this.resultDesc.hashCode() : 0)) * 37) + (this.propertys != null ? this.propertys.hashCode() : 1);
        this.hashCode = hashCode;
        return hashCode;
    }
}
