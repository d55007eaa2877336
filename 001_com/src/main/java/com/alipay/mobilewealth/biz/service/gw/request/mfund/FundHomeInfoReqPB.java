/*
 * Wire protobuf request with a fund code on tag 6 and an operation type on tag 7, the same fields
 * FundHomeInfoReq puts on tags 1 and 2. equals accepts only this class, so a FundHomeInfoReq with
 * identical values is unequal. Construction goes through the null-tolerant copy constructor or
 * per-tag fillTagValue.
 */
package com.alipay.mobilewealth.biz.service.gw.request.mfund;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * 
 * 余额宝首页资产请求
 */
public final class FundHomeInfoReqPB extends Message {

    public static final int TAG_FUNDCODE = 6;
    public static final int TAG_OPRTYPE = 7;

    public static final String DEFAULT_FUNDCODE = "";
    public static final String DEFAULT_OPRTYPE = "";

    /**
     * 基金代码
     **/
    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public String fundCode;
    /**
     * 操作类型
     **/
    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public String oprType;

    public FundHomeInfoReqPB() {
    }

    /**
     * A null builder leaves both fields null instead of throwing.
     */
    public FundHomeInfoReqPB(FundHomeInfoReqPB builder) {
        super();
        if (builder == null) {
            return;
        }
        this.fundCode = builder.fundCode;
        this.oprType = builder.oprType;
    }

    @Override
    public final int hashCode() {
        // Example: fundCode "a" (97) and oprType null give 97*37 + 0 = 3589, which is stored so
        // later calls return it without recomputing.
        int result = hashCode;
        if (result == 0) {
            result = fundCode != null ? fundCode.hashCode() : 0;
            result = result * 37 + (oprType != null ? oprType.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FundHomeInfoReqPB)) {
            return false;
        }
        FundHomeInfoReqPB oFundHomeInfoReqPB = (FundHomeInfoReqPB) o;
        return equals(fundCode, oFundHomeInfoReqPB.fundCode)
                && equals(oprType, oFundHomeInfoReqPB.oprType);
    }

    /**
     * A tag outside 6 and 7, such as 1 from FundHomeInfoReq's numbering, is silently ignored.
     */
    public final FundHomeInfoReqPB fillTagValue(final int tag, final Object value$) {
        switch (tag) {
            case TAG_FUNDCODE:
                this.fundCode = (String) value$;
                break;
            case TAG_OPRTYPE:
                this.oprType = (String) value$;
                break;
            default:
                break;
        }

        return this;
    }

}
