/*
 * Wire protobuf request carrying a fund code on tag 1 and an operation type on tag 2.
 * FundHomeInfoReqPB has the same two fields on tags 6 and 7, so the two types encode differently
 * and are never equal to each other. Fields arrive through the copy constructor or fillTagValue,
 * and equals and hashCode compare both.
 */
package com.alipay.mobilewealth.biz.service.gw.request.mfund;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * 
 * 余额宝首页资产请求
 * 
 */
public final class FundHomeInfoReq extends Message {

    public static final int TAG_FUNDCODE = 1;
    public static final int TAG_OPRTYPE = 2;

    public static final String DEFAULT_FUNDCODE = "";
    public static final String DEFAULT_OPRTYPE = "";

    /**
     * 基金代码
     **/
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String fundCode;
    /**
     * 操作类型
     **/
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String oprType;

    public FundHomeInfoReq() {
    }

    public FundHomeInfoReq(FundHomeInfoReq builder) {
        super();
        if (builder == null) {
            return;
        }
        this.fundCode = builder.fundCode;
        this.oprType = builder.oprType;
    }

    @Override
    public final int hashCode() {
        // The hash is fundCode*37 + oprType, cached in the inherited hashCode field; with both
        // fields null it is 0, which is the uncomputed marker, so it is recomputed on each call.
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
        if (!(o instanceof FundHomeInfoReq)) {
            return false;
        }
        FundHomeInfoReq oFundHomeInfoReq = (FundHomeInfoReq) o;
        return equals(fundCode, oFundHomeInfoReq.fundCode)
                && equals(oprType, oFundHomeInfoReq.oprType);
    }

    /**
     * Unknown tags fall through and change nothing.
     */
    public final FundHomeInfoReq fillTagValue(final int tag, final Object value$) {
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
