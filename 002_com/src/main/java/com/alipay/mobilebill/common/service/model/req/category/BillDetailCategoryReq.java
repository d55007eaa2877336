/*
 * Wire protobuf request message that identifies one bill by business number, type and creation
 * time, alongside the client type, client version and user. Fields are public and are filled in
 * one of three ways: directly, through the copy constructor, or tag by tag via fillTagValue, whose
 * tag numbers match the TAG_ constants. equals and hashCode cover the same six fields in the same
 * tag order. hashCode caches its result in the base class hashCode field, so set the fields before
 * the first hash is taken.
 */
package com.alipay.mobilebill.common.service.model.req.category;

import com.squareup.wire.Message;

public final class BillDetailCategoryReq extends Message {
    public static final String DEFAULT_BIZINNO = "";
    public static final String DEFAULT_BIZTYPE = "";
    public static final String DEFAULT_CLIENTTYPE = "";
    public static final String DEFAULT_CLIENTVERSION = "";
    /**
     * Zero is the default creation time, but the field itself begins as null, as do all six
     * fields.
     */
    public static final Long DEFAULT_GMTBIZCREATE = 0L;
    public static final String DEFAULT_USERID = "";
    /**
     * Tag numbers are the protobuf field numbers: client fields take 1 to 3 and bill identity
     * fields take 4 to 6. equals, hashCode and fillTagValue all use this order.
     */
    public static final int TAG_BIZINNO = 4;
    public static final int TAG_BIZTYPE = 5;
    public static final int TAG_CLIENTTYPE = 1;
    public static final int TAG_CLIENTVERSION = 2;
    public static final int TAG_GMTBIZCREATE = 6;
    public static final int TAG_USERID = 3;
    public String bizInNo;
    public String bizType;
    public String clientType;
    public String clientVersion;
    public Long gmtBizCreate;
    public String userId;

    public BillDetailCategoryReq() {
        super();
    }

    public BillDetailCategoryReq(BillDetailCategoryReq billDetailCategoryReq) {
        super();
        // A null source leaves every field null; otherwise each field is assigned by reference.
        if (billDetailCategoryReq != null) {
            this.clientType = billDetailCategoryReq.clientType;
            this.clientVersion = billDetailCategoryReq.clientVersion;
            this.userId = billDetailCategoryReq.userId;
            this.bizInNo = billDetailCategoryReq.bizInNo;
            this.bizType = billDetailCategoryReq.bizType;
            this.gmtBizCreate = billDetailCategoryReq.gmtBizCreate;
        }
    }

    @Override
    public final boolean equals(Object object) {
        boolean equals;
        if (object == this) {
            equals = true;
        } else if (!(object instanceof BillDetailCategoryReq)) {
            equals = false;
        } else {
            BillDetailCategoryReq billDetailCategoryReq = (BillDetailCategoryReq) object;
            equals = (equals((Object) this.clientType, (Object) billDetailCategoryReq.clientType) && equals((Object) this.clientVersion, (Object) billDetailCategoryReq.clientVersion) && equals((Object) this.userId, (Object) billDetailCategoryReq.userId) && equals((Object) this.bizInNo, (Object) billDetailCategoryReq.bizInNo) && equals((Object) this.bizType, (Object) billDetailCategoryReq.bizType) && equals((Object) this.gmtBizCreate, (Object) billDetailCategoryReq.gmtBizCreate)) ? true : false;
        }
        return equals;
    }

    /**
     * Sets the field whose tag is i and returns this for chaining. An unknown tag is ignored, and
     * a value of the wrong type throws ClassCastException.
     */
    public final BillDetailCategoryReq fillTagValue(int i, Object obj) {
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
                this.bizInNo = (String) obj;
                break;
            case 5:
                this.bizType = (String) obj;
                break;
            case 6:
                this.gmtBizCreate = (Long) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        // Zero means not yet computed, so a message whose fields all hash to zero, such as one
        // with every field null, is rehashed on every call.
        int result = this.hashCode;
        if (result == 0) {
            int hashCode;
            result = ((this.clientType != null ? this.clientType.hashCode() : 0) * 37) + (this.clientVersion != null ? this.clientVersion.hashCode() : 0);
            result = ((result * 37) + (this.userId != null ? this.userId.hashCode() : 0)) * 37;
            if (this.bizInNo != null) {
                hashCode = this.bizInNo.hashCode();
            } else {
                hashCode = 0;
            }
            result = ((result + hashCode) * 37) + (this.bizType != null ? this.bizType.hashCode() : 0);
            result = result * 37;
            if (this.gmtBizCreate != null) {
                i = this.gmtBizCreate.hashCode();
            }
            i += result;
            this.hashCode = i;
            result = i;
        }
        return result;
    }
}
