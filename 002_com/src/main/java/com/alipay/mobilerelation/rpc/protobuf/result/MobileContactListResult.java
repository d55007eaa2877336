/*
 * Wire message with five tagged fields (a flag, an integer, a string, a list and a second flag) at
 * tags 1 to 5. fillTagValue sets one field per call by tag, the copy constructor clones another
 * instance, and equals and hashCode both read the same five fields in tag order.
 */
package com.alipay.mobilerelation.rpc.protobuf.result;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class MobileContactListResult extends Message {
    public static final Boolean DEFAULT_HASMORE;
    public static final Integer DEFAULT_RESULTCODE;
    public static final String DEFAULT_RESULTDESC = "";
    public static final List DEFAULT_RESULTLIST;
    public static final Boolean DEFAULT_SUCCESS;
    public static final int TAG_HASMORE = 5;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RESULTLIST = 4;
    public static final int TAG_SUCCESS = 1;
    public Boolean hasMore;
    public Integer resultCode;
    public String resultDesc;
    public List resultList;
    public Boolean success;

    /**
     * A null source leaves every field null; only the list passes through copyOf, and the other
     * fields share the source's references.
     */
    public MobileContactListResult(MobileContactListResult source) {
        super();
        if (source != null) {
            this.success = source.success;
            this.resultCode = source.resultCode;
            this.resultDesc = source.resultDesc;
            this.resultList = copyOf(source.resultList);
            this.hasMore = source.hasMore;
        }
    }

    public MobileContactListResult() {
    }

    static {
        DEFAULT_SUCCESS = false;
        DEFAULT_RESULTCODE = 0;
        DEFAULT_RESULTLIST = Collections.emptyList();
        DEFAULT_HASMORE = false;
    }

    /**
     * Tags outside 1 to 5 change nothing, and this is returned in every case so calls can chain. A
     * value of the wrong runtime type fails at the cast with ClassCastException.
     */
    public final MobileContactListResult fillTagValue(int i, Object obj) {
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
                this.resultList = immutableCopyOf((List) obj);
                break;
            case 5:
                this.hasMore = (Boolean) obj;
                break;
        }
        return this;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(obj instanceof MobileContactListResult)) {
            return false;
        }
        MobileContactListResult mobileContactListResult = (MobileContactListResult) obj;
        return equals(this.success, mobileContactListResult.success) && equals(this.resultCode, mobileContactListResult.resultCode) && equals(this.resultDesc, mobileContactListResult.resultDesc) && equals(this.resultList, mobileContactListResult.resultList) && equals(this.hasMore, mobileContactListResult.hasMore);
    }

    public final int hashCode() {
        // The inherited hashCode field caches the result, and 0 there means not yet computed.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Null scalars add 0 but a null list adds 1. With every field null the sum runs 0, 0, 0,
        // then 0*37+1 = 1, then 1*37+0 = 37.
        int hashCode = ((((((((this.success != null ? this.success.hashCode() : 0) * 37) + (this.resultCode != null ? this.resultCode.hashCode() : 0)) * 37) + (this.resultDesc != null ? this.resultDesc.hashCode() : 0)) * 37) + (this.resultList != null ? this.resultList.hashCode() : 1)) * 37) + (this.hasMore != null ? this.hasMore.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }
}
