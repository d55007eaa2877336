/*
 * Wire protobuf request for security verification data: a business type string on tag 6, a nested
 * MapStringString of business parameters on tag 7 and a nested bank-card message on tag 8. The map
 * type comes from the result.mfund package, not the same-named class in request.home. The nested
 * messages take part in equality and hashing through their own equals and hashCode.
 */
package com.alipay.mobilewealth.biz.service.gw.request.mfund;

import com.alipay.mobilewealth.biz.service.gw.result.mfund.MapStringString;
import com.alipay.mobilewealth.core.model.models.mfund.BankCardForTransferOutPB;
import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * 获取安全验证相关信息请求参数
 * 
 */
public final class FundSecurityVerifyInfoReqPB extends Message {

    public static final int TAG_BIZTYPE = 6;
    public static final int TAG_BIZDATA = 7;
    public static final int TAG_BANKCARDFORTRANSFEROUT = 8;

    /**
     * Only the string field has a default constant; the two nested messages have none.
     */
    public static final String DEFAULT_BIZTYPE = "";

    /** 业务类别 **/
    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public String bizType;
    /**
     * 业务参数
     **/
    @ProtoField(tag = 7)
    public MapStringString bizData;
    /** 转出银行卡信息 **/
    @ProtoField(tag = 8)
    public BankCardForTransferOutPB bankCardForTransferOut;

    public FundSecurityVerifyInfoReqPB() {
    }

    /**
     * The nested messages are assigned by reference, so the copy and the builder share the same
     * bizData and card objects.
     */
    public FundSecurityVerifyInfoReqPB(FundSecurityVerifyInfoReqPB builder) {
        super();
        if (builder == null) {
            return;
        }
        this.bizType = builder.bizType;
        this.bizData = builder.bizData;
        this.bankCardForTransferOut = builder.bankCardForTransferOut;
    }

    @Override
    public final int hashCode() {
        // The three fields are folded as ((bizType*37) + bizData)*37 + card; for example, bizType
        // "a" (97) with both nested fields null gives 97*37*37 = 132793.
        int result = hashCode;
        if (result == 0) {
            result = (bizType != null ? bizType.hashCode() : 0);
            result = result * 37 + (bizData != null ? bizData.hashCode() : 0);
            result = result * 37
                    + (bankCardForTransferOut != null ? bankCardForTransferOut.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FundSecurityVerifyInfoReqPB)) {
            return false;
        }
        FundSecurityVerifyInfoReqPB oFundSecurityVerifyInfoReqPB = (FundSecurityVerifyInfoReqPB) o;
        return equals(bizType, oFundSecurityVerifyInfoReqPB.bizType)
                && equals(bizData, oFundSecurityVerifyInfoReqPB.bizData)
                && equals(bankCardForTransferOut,
            oFundSecurityVerifyInfoReqPB.bankCardForTransferOut);
    }

    /**
     * A value of the wrong class for its tag throws ClassCastException.
     */
    public final FundSecurityVerifyInfoReqPB fillTagValue(final int tag, final Object value$) {
        switch (tag) {
            case TAG_BIZTYPE:
                this.bizType = (String) value$;
                break;
            case TAG_BIZDATA:
                this.bizData = (MapStringString) value$;
                break;
            case TAG_BANKCARDFORTRANSFEROUT:
                this.bankCardForTransferOut = (BankCardForTransferOutPB) value$;
                break;
            default:
                break;
        }

        return this;
    }

}
