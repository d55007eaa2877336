/*
 * Wire protobuf message identifying one bill by business number (tag 1), business type (tag 2) and
 * creation time (tag 3). Instances are filled directly, by the copy constructor or by
 * fillTagValue. equals and hashCode use all three fields, and the hash is cached once it is
 * nonzero.
 */
package com.alipay.mobilebill.common.service.model.req.tag;

import com.squareup.wire.Message;

public final class SingleBillModel extends Message {
    public static final String DEFAULT_BIZINNO = "";
    public static final String DEFAULT_BIZTYPE = "";
    public static final Long DEFAULT_GMTBIZCREATE = 0L;
    public static final int TAG_BIZINNO = 1;
    public static final int TAG_BIZTYPE = 2;
    public static final int TAG_GMTBIZCREATE = 3;
    public String bizInNo;
    public String bizType;
    public Long gmtBizCreate;

    public SingleBillModel() {
        super();
    }

    public SingleBillModel(SingleBillModel singleBillModel) {
        super();
        // A null source leaves all three fields null.
        if (singleBillModel != null) {
            this.bizInNo = singleBillModel.bizInNo;
            this.bizType = singleBillModel.bizType;
            this.gmtBizCreate = singleBillModel.gmtBizCreate;
        }
    }

    @Override
    public final boolean equals(Object object) {
        boolean equals;
        if (object == this) {
            equals = true;
        } else if (!(object instanceof SingleBillModel)) {
            equals = false;
        } else {
            SingleBillModel singleBillModel = (SingleBillModel) object;
            equals = (equals((Object) this.bizInNo, (Object) singleBillModel.bizInNo) && equals((Object) this.bizType, (Object) singleBillModel.bizType) && equals((Object) this.gmtBizCreate, (Object) singleBillModel.gmtBizCreate)) ? true : false;
        }
        return equals;
    }

    /**
     * Sets the field for tag i and returns this. Other tags are ignored, and a wrong value type
     * throws ClassCastException.
     */
    public final SingleBillModel fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.bizInNo = (String) obj;
                break;
            case 2:
                this.bizType = (String) obj;
                break;
            case 3:
                this.gmtBizCreate = (Long) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        int result = this.hashCode;
        if (result == 0) {
            result = ((this.bizInNo != null ? this.bizInNo.hashCode() : 0) * 37) + (this.bizType != null ? this.bizType.hashCode() : 0);
            // Example: with only gmtBizCreate = 5L set, result is 0 before this step and the
            // stored hash becomes the Long hash of 5, which is 5. An all-null instance stays 0 and
            // is recomputed on each call.
            result *= 37;
            if (this.gmtBizCreate != null) {
                i = this.gmtBizCreate.hashCode();
            }
            result += i;
            this.hashCode = result;
        }
        return result;
    }
}
