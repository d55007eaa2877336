/*
 * Wire protobuf request naming a fund code (tag 6) and a transfer-out type (tag 7), both strings.
 * A null builder in the copy constructor yields an instance with both fields null; otherwise both
 * references are taken over as they are. equals and hashCode cover the two fields in order, and
 * the hash is cached once it is non-zero.
 */
package com.alipay.mobilewealth.biz.service.gw.request.mfund;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * 基金转出申请请求
 * 
 */
public final class FundApplyTransferOutReqPB extends Message {

    public static final int TAG_FUNDCODE = 6;
    public static final int TAG_TRANSFERTYPE = 7;

    public static final String DEFAULT_FUNDCODE = "";
    public static final String DEFAULT_TRANSFERTYPE = "";

    /** 基金代码 **/
    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public String fundCode;
    /** 转出类型 **/
    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public String transferType;

    public FundApplyTransferOutReqPB() {
    }

    public FundApplyTransferOutReqPB(FundApplyTransferOutReqPB builder) {
        super();
        if (builder == null) {
            return;
        }
        this.fundCode = builder.fundCode;
        this.transferType = builder.transferType;
    }

    @Override
    public final int hashCode() {
        // Example: fundCode "a" (97) and transferType "b" (98) give 97*37 + 98 = 3687.
        int result = hashCode;
        if (result == 0) {
            result = fundCode != null ? fundCode.hashCode() : 0;
            result = result * 37 + (transferType != null ? transferType.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FundApplyTransferOutReqPB)) {
            return false;
        }
        FundApplyTransferOutReqPB oFundApplyTransferOutReqPB = (FundApplyTransferOutReqPB) o;
        return equals(fundCode, oFundApplyTransferOutReqPB.fundCode)
                && equals(transferType, oFundApplyTransferOutReqPB.transferType);
    }

    /**
     * Dispatches on the tag numbers declared above; any other tag leaves the message unchanged,
     * and the same instance is returned for chaining.
     */
    public final FundApplyTransferOutReqPB fillTagValue(final int tag, final Object value$) {
        switch (tag) {
            case TAG_FUNDCODE:
                this.fundCode = (String) value$;
                break;
            case TAG_TRANSFERTYPE:
                this.transferType = (String) value$;
                break;
            default:
                break;
        }

        return this;
    }

}
