/*
 * Carries a community id together with a key string and a value string as a Wire message under
 * tags 1 to 3. Callers fill fields directly or by tag via fillTagValue, and equals and hashCode
 * treat all three fields in tag order.
 */
package com.alipay.mobilecommunity.common.service.rpc.req;

import com.squareup.wire.Message;

public final class SaveConfigReq extends Message {
    public static final String DEFAULT_COMMUNITYID = "";
    public static final String DEFAULT_KEY = "";
    public static final String DEFAULT_VALUE = "";
    public static final int TAG_COMMUNITYID = 1;
    public static final int TAG_KEY = 2;
    public static final int TAG_VALUE = 3;

    public String communityId;

    public String key;

    public String value;

    public SaveConfigReq() {
    }

    /**
     * Copies each field reference; passing null yields an instance with all fields null.
     */
    public SaveConfigReq(SaveConfigReq saveConfigReq) {
        super();
        if (saveConfigReq == null) {
            return;
        }
        this.communityId = saveConfigReq.communityId;
        this.key = saveConfigReq.key;
        this.value = saveConfigReq.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SaveConfigReq)) {
            return false;
        }
        SaveConfigReq saveConfigReq = (SaveConfigReq) obj;
        // Key and value both take part, so two requests for the same key with different values are
        // unequal.
        return equals(this.communityId, saveConfigReq.communityId) && equals(this.key, saveConfigReq.key) && equals(this.value, saveConfigReq.value);
    }

    /**
     * Tags outside 1 to 3 are ignored, and the method still returns this.
     */
    public final SaveConfigReq fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.communityId = (String) obj;
                return this;
            case 2:
                this.key = (String) obj;
                return this;
            case 3:
                this.value = (String) obj;
                return this;
            default:
                return this;
        }
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        if (i == 0) {
            int hashCode = this.communityId != null ? this.communityId.hashCode() : 0;
            int hashCode2 = this.key != null ? this.key.hashCode() : 0;
            int i2 = ((hashCode + 0) * 37) + hashCode2;
            // E.g. communityId null, key "a" (97) and value "b" (98) give (0*37+97)*37+98 = 3687.
            this.hashCode = (i2 * 37) + (this.value != null ? this.value.hashCode() : 0);
            return this.hashCode;
        }
        return i;
    }
}
