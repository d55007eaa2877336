/*
 * Wire protobuf request that assigns a bill's category. Tags 1 to 3 carry client type, client
 * version and user; tags 4 to 6 identify the bill by business number, type and creation time; tags
 * 7 and 8 name the category and subcategory. Fields are filled directly, copied with the copy
 * constructor, or set one tag at a time by fillTagValue. equals compares all eight fields, and
 * hashCode folds them in the same order, caching the result once it is nonzero.
 */
package com.alipay.mobilebill.common.service.model.req.category;

import com.squareup.wire.Message;

public final class ModifyBillCategoryReq extends Message {
    public static final String DEFAULT_BIZINNO = "";
    public static final String DEFAULT_BIZTYPE = "";
    public static final String DEFAULT_CATEGORYID = "";
    public static final String DEFAULT_CLIENTTYPE = "";
    public static final String DEFAULT_CLIENTVERSION = "";
    /**
     * Zero is the default creation time, but the field itself starts as null like every other
     * field here.
     */
    public static final Long DEFAULT_GMTBIZCREATE = 0L;
    public static final String DEFAULT_SUBCATEGORYID = "";
    public static final String DEFAULT_USERID = "";
    public static final int TAG_BIZINNO = 4;
    public static final int TAG_BIZTYPE = 5;
    public static final int TAG_CATEGORYID = 7;
    public static final int TAG_CLIENTTYPE = 1;
    public static final int TAG_CLIENTVERSION = 2;
    public static final int TAG_GMTBIZCREATE = 6;
    public static final int TAG_SUBCATEGORYID = 8;
    public static final int TAG_USERID = 3;
    public String bizInNo;
    public String bizType;
    public String categoryId;
    public String clientType;
    public String clientVersion;
    public Long gmtBizCreate;
    public String subCategoryId;
    public String userId;

    public ModifyBillCategoryReq() {
        super();
    }

    public ModifyBillCategoryReq(ModifyBillCategoryReq modifyBillCategoryReq) {
        super();
        // A null source leaves all eight fields null; otherwise each field is assigned by
        // reference.
        if (modifyBillCategoryReq != null) {
            this.clientType = modifyBillCategoryReq.clientType;
            this.clientVersion = modifyBillCategoryReq.clientVersion;
            this.userId = modifyBillCategoryReq.userId;
            this.bizInNo = modifyBillCategoryReq.bizInNo;
            this.bizType = modifyBillCategoryReq.bizType;
            this.gmtBizCreate = modifyBillCategoryReq.gmtBizCreate;
            this.categoryId = modifyBillCategoryReq.categoryId;
            this.subCategoryId = modifyBillCategoryReq.subCategoryId;
        }
    }

    @Override
    public final boolean equals(Object object) {
        boolean equals;
        if (object == this) {
            equals = true;
        } else if (!(object instanceof ModifyBillCategoryReq)) {
            equals = false;
        } else {
            ModifyBillCategoryReq modifyBillCategoryReq = (ModifyBillCategoryReq) object;
            equals = (equals((Object) this.clientType, (Object) modifyBillCategoryReq.clientType) && equals((Object) this.clientVersion, (Object) modifyBillCategoryReq.clientVersion) && equals((Object) this.userId, (Object) modifyBillCategoryReq.userId) && equals((Object) this.bizInNo, (Object) modifyBillCategoryReq.bizInNo) && equals((Object) this.bizType, (Object) modifyBillCategoryReq.bizType) && equals((Object) this.gmtBizCreate, (Object) modifyBillCategoryReq.gmtBizCreate) && equals((Object) this.categoryId, (Object) modifyBillCategoryReq.categoryId) && equals((Object) this.subCategoryId, (Object) modifyBillCategoryReq.subCategoryId)) ? true : false;
        }
        return equals;
    }

    /**
     * Dispatches on the tag number i, casting obj to String or, for tag 6, to Long. An unmatched
     * tag leaves the message unchanged and still returns this.
     */
    public final ModifyBillCategoryReq fillTagValue(int i, Object obj) {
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
            case 7:
                this.categoryId = (String) obj;
                break;
            case 8:
                this.subCategoryId = (String) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        int result = this.hashCode;
        // A zero cache means the hash has not been computed yet, so an all-null message, whose
        // hash is zero, is recomputed on each call.
        if (result == 0) {
            int hashCode;
            int hashCode2;
            result = ((this.clientType != null ? this.clientType.hashCode() : 0) * 37) + (this.clientVersion != null ? this.clientVersion.hashCode() : 0);
            result = ((result * 37) + (this.userId != null ? this.userId.hashCode() : 0)) * 37;
            if (this.bizInNo != null) {
                hashCode = this.bizInNo.hashCode();
            } else {
                hashCode = 0;
            }
            result = ((result + hashCode) * 37) + (this.bizType != null ? this.bizType.hashCode() : 0);
            result *= 37;
            if (this.gmtBizCreate != null) {
                hashCode2 = this.gmtBizCreate.hashCode();
            } else {
                hashCode2 = 0;
            }
            // Each step so far adds a field hash and multiplies by 37 in tag order. categoryId is
            // added here, and the final multiply by 37 happens below before subCategoryId is
            // added.
            result = ((result + hashCode2) * 37) + (this.categoryId != null ? this.categoryId.hashCode() : 0);
            if (this.subCategoryId != null) {
                i = this.subCategoryId.hashCode();
            }
            // Example: with only subCategoryId set to a string whose hash is 7, result is 0 and
            // the cached hash is 7. That cached value is kept even if fields change later.
            i += result * 37;
            this.hashCode = i;
            result = i;
        }
        return result;
    }
}
