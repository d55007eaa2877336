/*
 * Holds one key/value string pair as a Wire protobuf message. Fields can be set directly, copied
 * from another instance, or filled by numeric tag, with 1 for key and 2 for value. Equality
 * compares both strings, and the hash is cached in the inherited hashCode field.
 */
package com.ali.user.mobile.rpc.vo.alideviceinfo;

import com.squareup.wire.Message;

public final class DeviceLocationExtraInfoPbPB extends Message {

    public String key;

    public String value;
    public static final String DEFAULT_KEY = "";
    public static final String DEFAULT_VALUE = "";
    public static final int TAG_KEY = 1;
    public static final int TAG_VALUE = 2;

    public DeviceLocationExtraInfoPbPB() {
    }

    public DeviceLocationExtraInfoPbPB(DeviceLocationExtraInfoPbPB source) {
        super();
        // A null source leaves both fields null.
        if (source != null) {
            this.key = source.key;
            this.value = source.value;
        }
    }

    @Override // com.squareup.wire.Message
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof DeviceLocationExtraInfoPbPB)) {
            return false;
        }
        DeviceLocationExtraInfoPbPB o = (DeviceLocationExtraInfoPbPB) object;
        // The inherited two-argument equals treats two nulls as equal, so an empty pair equals
        // another empty pair.
        return equals(this.key, o.key) && equals(this.value, o.value);
    }

    @Override // com.squareup.wire.Message
    public final int hashCode() {
        int result = this.hashCode;
        // Zero means not computed yet, so a pair whose hash works out to zero is recomputed on
        // every call.
        if (result == 0) {
            // For example, a key hash of 2 and a value hash of 5 gives 2*37+5 = 79.
            int hashCode = (this.key != null ? this.key.hashCode() : 0) * 37;
            int i = 0;
            if (this.value != null) {
                i = this.value.hashCode();
            }
            result = i + hashCode;
            this.hashCode = result;
        }
        return result;
    }

    /**
     * Unknown tags are ignored and the instance is returned in either case; a non-String value for
     * tag 1 or 2 throws ClassCastException.
     */
    public final DeviceLocationExtraInfoPbPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.key = (String) value;
                break;
            case 2:
                this.value = (String) value;
                break;
        }
        return this;
    }
}
