/*
 * Wire protobuf request carrying client type, client version, user and an integer category version
 * under tags 1 to 4. Instances are built empty or copied from another, then filled field by field
 * or through fillTagValue. equals and hashCode use all four fields in tag order, and the hash is
 * cached in the base class field once it is nonzero.
 */
package com.alipay.mobilebill.common.service.model.req.category;

import com.squareup.wire.Message;

public final class CategoryGreyPBReq extends Message {
    public static final Integer DEFAULT_CATEGROYVERSION = 0;
    public static final String DEFAULT_CLIENTTYPE = "";
    public static final String DEFAULT_CLIENTVERSION = "";
    public static final String DEFAULT_USERID = "";
    public static final int TAG_CATEGROYVERSION = 4;
    public static final int TAG_CLIENTTYPE = 1;
    public static final int TAG_CLIENTVERSION = 2;
    public static final int TAG_USERID = 3;
    public Integer categroyVersion;
    public String clientType;
    public String clientVersion;
    public String userId;

    public CategoryGreyPBReq() {
        super();
    }

    public CategoryGreyPBReq(CategoryGreyPBReq categoryGreyPBReq) {
        super();
        // Copying from null yields an instance with all four fields null.
        if (categoryGreyPBReq != null) {
            this.clientType = categoryGreyPBReq.clientType;
            this.clientVersion = categoryGreyPBReq.clientVersion;
            this.userId = categoryGreyPBReq.userId;
            this.categroyVersion = categoryGreyPBReq.categroyVersion;
        }
    }

    @Override
    public final boolean equals(Object object) {
        boolean equals;
        if (object == this) {
            equals = true;
        } else if (!(object instanceof CategoryGreyPBReq)) {
            equals = false;
        } else {
            CategoryGreyPBReq categoryGreyPBReq = (CategoryGreyPBReq) object;
            equals = (equals((Object) this.clientType, (Object) categoryGreyPBReq.clientType) && equals((Object) this.clientVersion, (Object) categoryGreyPBReq.clientVersion) && equals((Object) this.userId, (Object) categoryGreyPBReq.userId) && equals((Object) this.categroyVersion, (Object) categoryGreyPBReq.categroyVersion)) ? true : false;
        }
        return equals;
    }

    /**
     * Maps tag i to its field and returns this. Tags outside 1 to 4 change nothing, and a
     * mismatched value type throws ClassCastException.
     */
    public final CategoryGreyPBReq fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.clientType = (String) obj;
                break;
            case 2:
                this.clientVersion = (String) obj;
                break;
            case 3:
                this.userId = (String) obj;
                break;
            case 4:
                this.categroyVersion = (Integer) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        int result = this.hashCode;
        if (result == 0) {
            // Each earlier field is folded in as result*37 plus its hash. For example, with only
            // categroyVersion = 2 set, result stays 0 and the cached hash becomes 2.
            result = (((((this.clientType != null ? this.clientType.hashCode() : 0) * 37) + (this.clientVersion != null ? this.clientVersion.hashCode() : 0)) * 37) + (this.userId != null ? this.userId.hashCode() : 0)) * 37;
            if (this.categroyVersion != null) {
                i = this.categroyVersion.hashCode();
            }
            i += result;
            // Later field changes do not reset this cached value.
            this.hashCode = i;
            result = i;
        }
        return result;
    }
}
