/*
 * Pairs a cell id and a tag string with a nested ConfigEntryPB as a three-field Wire message.
 * fillTagValue fills fields by tag, and equals and hashCode combine cellId, tag and clientConfig
 * in that order. Equality and hashing therefore go down into the nested configuration's own equals
 * and hashCode.
 */
package com.alipay.finaggexpbff.alert;

import com.squareup.wire.Message;

public final class ConfigModelEntryPB extends Message {

    public static final String DEFAULT_CELLID = "";
    public static final String DEFAULT_TAG = "";
    public static final int TAG_CELLID = 1;
    public static final int TAG_CLIENTCONFIG = 3;
    public static final int TAG_TAG = 2;

    public String cellId;
    public ConfigEntryPB clientConfig;
    public String tag;

    public ConfigModelEntryPB() {
    }

    /**
     * clientConfig is assigned by reference, so the copy and parbundle share one ConfigEntryPB and
     * a change to it shows through both.
     */
    public ConfigModelEntryPB(final ConfigModelEntryPB parbundle) {
        super();
        if (parbundle != null) {
            this.cellId = parbundle.cellId;
            this.tag = parbundle.tag;
            this.clientConfig = parbundle.clientConfig;
        }
    }

    @Override
    public final boolean equals(final Object obj) {
        boolean result = true;
        if (obj != this) {
            if (obj instanceof ConfigModelEntryPB) {
                final ConfigModelEntryPB other = (ConfigModelEntryPB) obj;
                if (!(equals(this.cellId, other.cellId) && equals(this.tag, other.tag) && equals(
                    this.clientConfig, other.clientConfig))) {
                    result = false;
                }
            } else {
                result = false;
            }
        }
        return result;
    }

    /**
     * The parameter tag is the field number while this.tag is the string field; case 2 stores the
     * value in the latter. Unknown tags are ignored, and a value of the wrong type throws from the
     * cast.
     */
    public final ConfigModelEntryPB fillTagValue(final int tag, final Object value) {
        switch (tag) {
            case 1:
                this.cellId = ((String) value);
                break;
            case 2:
                this.tag = ((String) value);
                break;
            case 3:
                this.clientConfig = ((ConfigEntryPB) value);
                break;
            default:
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        // The cached hash includes clientConfig's hash, which ConfigEntryPB also caches, so
        // neither message should change after this is first called.
        if (result == 0) {
            result = 0;
            result = result * 37 + (this.cellId != null ? this.cellId.hashCode() : 0);
            result = result * 37 + (this.tag != null ? this.tag.hashCode() : 0);
            result = result * 37 + (this.clientConfig != null ? this.clientConfig.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }
}
