/*
 * Wire protobuf request applying an operation to many bills and tags at once. Tags 1 to 3 hold
 * client type, client version and user, tag 4 a list of bills, tag 5 a list of tag ids and tag 6
 * an integer operation code. The static block fills the list and operation defaults, while
 * instance fields start null. fillTagValue and the copy constructor route lists through base class
 * copy helpers, and equals and hashCode cover all six fields.
 */
package com.alipay.mobilebill.common.service.model.req.tag;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class BatchTagPBReq extends Message {
    public static final List DEFAULT_BILLLIST;
    public static final String DEFAULT_CLIENTTYPE = "";
    public static final String DEFAULT_CLIENTVERSION = "";
    public static final Integer DEFAULT_OPERATION;
    public static final List DEFAULT_TAGIDLIST;
    public static final String DEFAULT_USERID = "";
    public static final int TAG_BILLLIST = 4;
    public static final int TAG_CLIENTTYPE = 1;
    public static final int TAG_CLIENTVERSION = 2;
    public static final int TAG_OPERATION = 6;
    public static final int TAG_TAGIDLIST = 5;
    public static final int TAG_USERID = 3;
    public List billList;
    public String clientType;
    public String clientVersion;
    public Integer operation;
    public List tagIdList;
    public String userId;

    static {
        // Empty lists serve as the list defaults, and the operation default is zero.
        DEFAULT_BILLLIST = Collections.emptyList();
        DEFAULT_TAGIDLIST = Collections.emptyList();
        DEFAULT_OPERATION = Integer.valueOf(0);
    }

    public BatchTagPBReq() {
        super();
    }

    public BatchTagPBReq(BatchTagPBReq batchTagPBReq) {
        super();
        if (batchTagPBReq != null) {
            this.clientType = batchTagPBReq.clientType;
            this.clientVersion = batchTagPBReq.clientVersion;
            this.userId = batchTagPBReq.userId;
            // Lists go through the base class copyOf helper, unlike the scalar fields, which are
            // assigned directly.
            this.billList = copyOf(batchTagPBReq.billList);
            this.tagIdList = copyOf(batchTagPBReq.tagIdList);
            this.operation = batchTagPBReq.operation;
        }
    }

    @Override
    public final boolean equals(Object object) {
        boolean equals;
        if (object == this) {
            equals = true;
        } else if (!(object instanceof BatchTagPBReq)) {
            equals = false;
        } else {
            BatchTagPBReq batchTagPBReq = (BatchTagPBReq) object;
            equals = (equals((Object) this.clientType, (Object) batchTagPBReq.clientType) && equals((Object) this.clientVersion, (Object) batchTagPBReq.clientVersion) && equals((Object) this.userId, (Object) batchTagPBReq.userId) && equals(this.billList, batchTagPBReq.billList) && equals(this.tagIdList, batchTagPBReq.tagIdList) && equals((Object) this.operation, (Object) batchTagPBReq.operation)) ? true : false;
        }
        return equals;
    }

    public final BatchTagPBReq fillTagValue(int i, Object obj) {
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
                // List values pass through immutableCopyOf before being stored. The cast to List
                // throws ClassCastException for any other type.
                this.billList = immutableCopyOf((List) obj);
                break;
            case 5:
                this.tagIdList = immutableCopyOf((List) obj);
                break;
            case 6:
                this.operation = (Integer) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // Starts at 1 so a null tagIdList contributes 1, matching billList below; scalar fields
        // contribute 0 when null.
        int i = 1;
        int result = this.hashCode;
        if (result == 0) {
            // Example: with every field null the steps give 1, then 37, then (37+1)*37 = 1406. So
            // even an empty message gets a nonzero hash, and it is cached.
            result = ((((((this.clientType != null ? this.clientType.hashCode() : 0) * 37) + (this.clientVersion != null ? this.clientVersion.hashCode() : 0)) * 37) + (this.userId != null ? this.userId.hashCode() : 0)) * 37) + (this.billList != null ? this.billList.hashCode() : 1);
            result *= 37;
            if (this.tagIdList != null) {
                i = this.tagIdList.hashCode();
            }
            i = ((result + i) * 37) + (this.operation != null ? this.operation.hashCode() : 0);
            this.hashCode = i;
            result = i;
        }
        return result;
    }
}
