/*
 * Holds a two-string Wire message that is filled by tag number through fillTagValue, compared
 * field by field in equals, and hashed once into the inherited hashCode cache. Both constructors
 * and fillTagValue write the public fields directly, and the cache is never reset, so set every
 * field before the first hashCode call.
 */
package com.alipay.distinguishprod.common.service.gw.request.route.model;

import com.squareup.wire.Message;

public final class LocalRecModelPB extends Message {

    /**
     * Tag numbers that fillTagValue switches on; any other tag leaves the message unchanged.
     */
    public static final int TAG_TYPE = 6;
    public static final int TAG_BIZINFO = 7;
    
    public static final String DEFAULT_TYPE = "";
    public static final String DEFAULT_BIZINFO = "";
    
    public String type;
    public String bizInfo;

    public LocalRecModelPB() {
    }

    /**
     * Shares other's two String references; a null other yields a message with both fields null.
     */
    public LocalRecModelPB(LocalRecModelPB other) {
        super();
        if (other != null) {
            this.type = other.type;
            this.bizInfo = other.bizInfo;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof LocalRecModelPB)) {
            return false;
        } else {
            LocalRecModelPB other = (LocalRecModelPB) o;
            return this.equals(this.type, other.type) && this.equals(this.bizInfo, other.bizInfo);
        }
    }

    public final LocalRecModelPB fillTagValue(int tag, Object value) {
        switch(tag) {
            case TAG_TYPE:
                this.type = (String) value;
                break;
            case TAG_BIZINFO:
                this.bizInfo = (String) value;
                break;
        }

        return this;
    }

    @Override
    public final int hashCode() {
        // A cached 0 means not computed yet. With both fields null the fold gives 0*37+0 = 0, so
        // that case is recomputed on every call.
        int result = this.hashCode;
        if (result == 0) {
            // Example: type "a" (hash 97) and bizInfo null give 97*37+0 = 3589.
            int result1 = this.type != null ? this.type.hashCode() : 0;
            result1 *= 37;
            result1 += this.bizInfo != null ? this.bizInfo.hashCode() : 0;
            result = result1;
            this.hashCode = result;
        }

        return result;
    }
}
