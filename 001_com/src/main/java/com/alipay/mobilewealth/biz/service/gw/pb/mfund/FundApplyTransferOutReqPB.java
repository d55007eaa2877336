/*
 * Carries a fund code and a transfer type as a two-field Wire protobuf message under tags 1 and 2,
 * filled through fillTagValue or by copying another instance.
 */
package com.alipay.mobilewealth.biz.service.gw.pb.mfund;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * Final, so the instanceof test in equals cannot admit a subclass.
 */
public final class FundApplyTransferOutReqPB extends Message {
    public static final String DEFAULT_FUNDCODE = "";
    public static final String DEFAULT_TRANSFERTYPE = "";
    public static final int TAG_FUNDCODE = 1;
    public static final int TAG_TRANSFERTYPE = 2;
    @ProtoField(tag = 1, type = Message.Datatype.STRING) public String fundCode;
    @ProtoField(tag = 2, type = Message.Datatype.STRING) public String transferType;

    public FundApplyTransferOutReqPB() {}

    /**
     * A null argument leaves both fields null; otherwise both strings are shared with the source.
     */
    public FundApplyTransferOutReqPB(FundApplyTransferOutReqPB builder) {
        super();
        if (builder != null) {
            this.fundCode = builder.fundCode;
            this.transferType = builder.transferType;
        }
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FundApplyTransferOutReqPB)) {
            return false;
        }
        FundApplyTransferOutReqPB other = (FundApplyTransferOutReqPB) o;
        if (equals(this.fundCode, other.fundCode) && equals(this.transferType, other.transferType)) {
            return true;
        }
        return false;
    }

    /**
     * Gives fundCode's hash times 37 plus transferType's hash, counting null as 0, and caches it;
     * for example fundCode "A" (hash 65) with transferType null gives 65 * 37 + 0 = 2405. With
     * both fields null the result is 0, so it is recomputed on each call.
     */
    public final int hashCode() {
        int hashCode;
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int i;
        if (this.fundCode != null) {
            i = this.fundCode.hashCode();
        } else {
            i = 0;
        }
        int i2 = i * 37;
        if (this.transferType != null) {
            hashCode = this.transferType.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode += i2;
        this.hashCode = hashCode;
        return hashCode;
    }

    /**
     * Sets the field for tag 1 or 2 and returns this; any other tag is ignored, and a non-String
     * value throws ClassCastException.
     */
    public final FundApplyTransferOutReqPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.fundCode = (String) value;
                break;
            case 2:
                this.transferType = (String) value;
                break;
        }
        return this;
    }
}
