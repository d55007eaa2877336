/*
 * Wire protobuf message that carries one key/value configuration pair for a community. Fields are
 * set by tag (1 for community id, 2 for key, 3 for value) through fillTagValue, or copied from
 * another instance. equals and hashCode are derived from all three fields in that order.
 */
package com.alipay.mcomment.rpc.req.protobuf;

import com.squareup.wire.Message;

public final class SaveConfigReq extends Message {

    public static final String DEFAULT_COMMUNITYID = "";
    public static final String DEFAULT_KEY = "";
    public static final String DEFAULT_VALUE = "";
    public static final int TAG_COMMUNITYID = 1;
    public static final int TAG_KEY = 2;
    public static final int TAG_VALUE = 3;
    public String communityId;
    public String value;
    public String key;

    public SaveConfigReq() {
    }

    /**
     * A null builder yields all-null fields; the DEFAULT_ empty strings are never applied here.
     */
    public SaveConfigReq(SaveConfigReq builder) {
        super();
        if (builder != null) {
            this.communityId = builder.communityId;
            this.key = builder.key;
            this.value = builder.value;
        }
    }

    /**
     * The parameter named value shadows the field of the same name, so case 3 must write the field
     * as this.value. Unknown tags are ignored.
     */
    public final SaveConfigReq fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.communityId = (String) value;
                break;
            case 2:
                this.key = (String) value;
                break;
            case 3:
                this.value = (String) value;
                break;
        }
        return this;
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if ((o instanceof SaveConfigReq)) {
            SaveConfigReq other = (SaveConfigReq) o;
            return (equals(this.communityId, other.communityId)) && (equals(this.key, other.key)) && (equals(this.value, other.value));
        }
        return false;
    }

    /**
     * Example: with only key "k" set, the result is (0*37+107)*37+0 = 3959, which is then cached.
     * All-null fields hash to 0 and are recomputed on every call.
     */
    public final int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            int result = this.communityId != null ? this.communityId.hashCode() : 0;
            result = result * 37 + (this.key != null ? this.key.hashCode() : 0);
            result = result * 37 + (this.value != null ? this.value.hashCode() : 0);
            this.hashCode = (hashCode = result);
        }
        return hashCode;
    }
}
