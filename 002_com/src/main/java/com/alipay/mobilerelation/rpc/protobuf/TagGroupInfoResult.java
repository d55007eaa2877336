/*
 * Holds a tag-group result: a success flag, a result code, a description and a raw List of
 * properties, under tags 1 to 4. The scalar fields are stored as given, but the list passes
 * through copyOf in the copy constructor and through immutableCopyOf in fillTagValue. equals
 * checks the scalars first and the list last. hashCode folds all four fields with a factor of 37
 * and caches the total in the inherited field.
 */
package com.alipay.mobilerelation.rpc.protobuf;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class TagGroupInfoResult extends Message {
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    public static final Integer DEFAULT_RESULTCODE = Integer.valueOf(0);
    public static final String DEFAULT_RESULTDESC = "";
    /**
     * An empty list is the declared default for propertys, but a new instance still holds null
     * there.
     */
    public static final List DEFAULT_PROPERTYS = Collections.emptyList();
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_PROPERTYS = 4;
    public Integer resultCode;
    public String resultDesc;
    public Boolean success;
    public List propertys;

    public TagGroupInfoResult() {
    }

    public TagGroupInfoResult(TagGroupInfoResult other) {
        super();
        if (other != null) {
            this.success = other.success;
            this.resultCode = other.resultCode;
            this.resultDesc = other.resultDesc;
            this.propertys = copyOf(other.propertys);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof TagGroupInfoResult)) {
            return false;
        }
        TagGroupInfoResult o = (TagGroupInfoResult) other;
        boolean z = false;
        if (equals(this.success, o.success) && equals(this.resultCode, o.resultCode) && equals(this.resultDesc, o.resultDesc)) {
            z = equals(this.propertys, o.propertys);
        }
        return z;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int result2;
        int i2 = ((this.success != null ? this.success.hashCode() : 0) * 37) + (this.resultCode != null ? this.resultCode.hashCode() : 0);
        if (this.resultDesc != null) {
            result2 = this.resultDesc.hashCode();
        } else {
            result2 = 0;
        }
        result = (i2 * 37 + result2) * 37;
        if (this.propertys != null) {
            i = this.propertys.hashCode();
        } else {
            // A null list contributes 1, not 0. With every field null the hash is
            // ((0*37+0)*37+0)*37+1 = 1. With only success set to TRUE (hash 1231) it becomes
            // 1231*37*37*37+1 = 62353844.
            i = 1;
        }
        result += i;
        this.hashCode = result;
        return result;
    }

    public final TagGroupInfoResult fillTagValue(int tag, Object object) {
        switch (tag) {
            case 1:
                this.success = (Boolean) object;
                break;
            case 2:
                this.resultCode = (Integer) object;
                break;
            case 3:
                this.resultDesc = (String) object;
                break;
            case 4:
                // A tag outside 1 to 4 matches no case and leaves the message unchanged.
                this.propertys = immutableCopyOf((List) object);
                break;
        }
        return this;
    }
}
