/*
 * One string key/value pair as a Wire protobuf message, set by tag through fillTagValue (1 for
 * key, 2 for value) or copied by the copy constructor. Lists of these carry the configMap data in
 * PBClientStageView. equals and hashCode cover both strings.
 */
package com.alipay.mobileappconfig.biz.rpc.model.app;

import com.squareup.wire.Message;

public final class PBMap extends Message {
    public static final String DEFAULT_KEY = "";
    public static final String DEFAULT_VALUE = "";
    public static final int TAG_KEY = 1;
    public static final int TAG_VALUE = 2;
    public String key;

    public String value;

    public PBMap() {
    }

    /**
     * A null argument leaves key and value null.
     */
    public PBMap(PBMap builder) {
        super();
        if (builder != null) {
            this.key = builder.key;
            this.value = builder.value;
            return;
        }
        this.key = null;
        this.value = null;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PBMap)) {
            return false;
        }
        PBMap newObj = (PBMap) obj;
        if (!equals(this.key, newObj.key) || !equals(this.value, newObj.value)) {
            z = false;
        }
        return z;
    }

    /**
     * Any tag other than 1 or 2 is ignored. A non-String value throws ClassCastException.
     */
    public final PBMap fillTagValue(int tag, Object value) {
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

    @Override
    public final int hashCode() {
        int hashCode = 0;

        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int hashCode2 = this.key != null ? this.key.hashCode() : 0;
        int i = hashCode2 * 37;
        if (this.value != null) {
            hashCode = this.value.hashCode();
        }
        // Example: key "a" (hash 97) with a null value gives 97*37 + 0 = 3589. A null key with a
        // null value gives 0.
        result = i + hashCode;
        this.hashCode = result;
        return result;
    }
}
