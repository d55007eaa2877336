/*
 * Carries a query result as a Wire protobuf message: status fields (success flag, result code,
 * description and view), a show type, a weaving list, a follow action, a password token creator, a
 * form token, an extra-info string map, a security verify id, the auto transfer-in setting and a
 * contract item list. Fields start null and are filled either by copying another instance through
 * the constructor or one at a time through fillTagValue, which uses the same numbers as the TAG_
 * constants. equals and hashCode both cover all thirteen fields, and hashCode caches its result in
 * the inherited hashCode field.
 */
package com.alipay.mobilewealth.biz.service.gw.result.mfund;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

/**
 * 基金定投设置查询结果，可能触发密码认证组件
 */
public final class FundAutoTransferInSetQueryResultPB extends Message {

    /**
     * Per-field default values. The constructors here never assign them, so a new instance holds
     * null in every field rather than these values.
     */
    public static final Boolean DEFAULT_SUCCESS = false;

    public static final String DEFAULT_RESULTCODE = "";

    public static final String DEFAULT_RESULTDESC = "";

    public static final String DEFAULT_RESULTVIEW = "";

    public static final Integer DEFAULT_SHOWTYPE = 0;

    public static final List DEFAULT_WEAVINGLIST = Collections.emptyList();

    public static final String DEFAULT_FOLLOWACTION = "";

    public static final String DEFAULT_FORMTOKEN = "";

    public static final String DEFAULT_SECURITYVERIFYID = "";

    public static final List DEFAULT_CONTRACTITEMLIST = Collections
        .emptyList();

    /**
     * Wire field tags run from 6 to 16 and then jump to 31 and 32. fillTagValue switches on the
     * same literal numbers, so renumbering a tag here means changing its case there too.
     */
    public static final int TAG_SUCCESS = 6;

    public static final int TAG_RESULTCODE = 7;

    public static final int TAG_RESULTDESC = 8;

    public static final int TAG_RESULTVIEW = 9;

    public static final int TAG_SHOWTYPE = 10;

    public static final int TAG_WEAVINGLIST = 11;

    public static final int TAG_FOLLOWACTION = 12;

    public static final int TAG_PASSWORDTOKENCREATOR = 13;

    public static final int TAG_FORMTOKEN = 14;

    public static final int TAG_EXTRAINFO = 15;

    public static final int TAG_SECURITYVERIFYID = 16;

    public static final int TAG_FUNDAUTOTRANSFERINSET = 31;

    public static final int TAG_CONTRACTITEMLIST = 32;

    public java.lang.Boolean success;

    /**
     * 请求处理结果码
     */
    public java.lang.String resultCode;

    /**
     * 请求处理结果相关描述
     */
    public java.lang.String resultDesc;

    public java.lang.String resultView;

    public java.lang.Integer showType;

    public java.util.List weavingList;

    public java.lang.String followAction;

    public com.alipay.mobilewealth.common.service.facade.result.pwd.PasswordTokenCreatorPB passwordTokenCreator;

    public java.lang.String formToken;

    public MapStringString extraInfo;

    public java.lang.String securityVerifyId;

    public com.alipay.mobilewealth.core.model.models.mfund.FundAutoTransferInSetPB fundAutoTransferInSet;

    public java.util.List contractItemList;

    public FundAutoTransferInSetQueryResultPB() {
    }

    /**
     * Copies every field from builder, and a null builder leaves all fields null. The two lists go
     * through copyOf. The other fields, including passwordTokenCreator, extraInfo and
     * fundAutoTransferInSet, are assigned by reference, so both messages share those objects.
     */
    public FundAutoTransferInSetQueryResultPB(FundAutoTransferInSetQueryResultPB builder) {
        super();
        if (builder != null) {
            this.success = builder.success;
            this.resultCode = builder.resultCode;
            this.resultDesc = builder.resultDesc;
            this.resultView = builder.resultView;
            this.showType = builder.showType;
            this.weavingList =
                copyOf(builder.weavingList);
            this.followAction = builder.followAction;
            this.passwordTokenCreator = builder.passwordTokenCreator;
            this.formToken = builder.formToken;
            this.extraInfo = builder.extraInfo;
            this.securityVerifyId = builder.securityVerifyId;
            this.fundAutoTransferInSet = builder.fundAutoTransferInSet;
            this.contractItemList =
                copyOf(builder.contractItemList);
        }
    }

    /**
     * Two instances are equal only if all thirteen fields match pairwise through the inherited
     * equals helper. The class is final, so no subclass can break the symmetry of the instanceof
     * test.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FundAutoTransferInSetQueryResultPB)) {
            return false;
        }
        FundAutoTransferInSetQueryResultPB other = (FundAutoTransferInSetQueryResultPB) obj;
        return equals(success, other.success)
            && equals(resultCode, other.resultCode)
            && equals(resultDesc, other.resultDesc)
            && equals(resultView, other.resultView)
            && equals(showType, other.showType)
            && equals(weavingList, other.weavingList)
            && equals(followAction, other.followAction)
            && equals(passwordTokenCreator, other.passwordTokenCreator)
            && equals(formToken, other.formToken)
            && equals(extraInfo, other.extraInfo)
            && equals(securityVerifyId, other.securityVerifyId)
            && equals(fundAutoTransferInSet, other.fundAutoTransferInSet)
            && equals(contractItemList, other.contractItemList);
    }

    /**
     * Sets the one field whose tag matches and returns this, so calls can be chained. For example,
     * fillTagValue(7, "ok") sets resultCode, while an unknown tag such as 99 matches no case and
     * changes nothing. A value of the wrong type throws ClassCastException at the cast.
     */
    public final FundAutoTransferInSetQueryResultPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 7:
                this.resultCode = (java.lang.String) value;
                break;
            case 8:
                this.resultDesc = (java.lang.String) value;
                break;
            case 9:
                this.resultView = (java.lang.String) value;
                break;
            case 14:
                this.formToken = (java.lang.String) value;
                break;
            case 6:
                this.success = (java.lang.Boolean) value;
                break;
            case 16:
                this.securityVerifyId = (java.lang.String) value;
                break;
            case 11:
                // Both list tags, 11 here and 32 below, pass the value through immutableCopyOf,
                // whereas the copy constructor uses copyOf for the same two fields.
                this.weavingList = immutableCopyOf((List) value);
                break;
            case 10:
                this.showType = (java.lang.Integer) value;
                break;
            case 13:
                this.passwordTokenCreator =
                    (com.alipay.mobilewealth.common.service.facade.result.pwd.PasswordTokenCreatorPB) value;
                break;
            case 31:
                this.fundAutoTransferInSet =
                    (com.alipay.mobilewealth.core.model.models.mfund.FundAutoTransferInSetPB) value;
                break;
            case 32:
                this.contractItemList = immutableCopyOf((List) value);
                break;
            case 12:
                this.followAction = (java.lang.String) value;
                break;
            case 15:
                this.extraInfo = (MapStringString) value;
                break;
        }
        return this;
    }

    /**
     * Combines the fields in declaration order as result * 37 + field hash, and int arithmetic
     * wraps on overflow. A null field counts 0, except the two lists, where null counts 1. With
     * every field null the steps give 1 after weavingList and 37^5 = 69343957 after
     * securityVerifyId. The next step gives 37^6, which wraps to -1729240887, and the final result
     * is 442596622.
     */
    @Override
    public final int hashCode() {
        // Zero in the inherited hashCode field means not yet computed. The cache is not cleared
        // when a field changes, so fields must be set before the first call. A combination that
        // truly hashes to 0 is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = success != null ? success.hashCode() : 0;
            result = result * 37 + (resultCode != null ? resultCode.hashCode() : 0);
            result = result * 37 + (resultDesc != null ? resultDesc.hashCode() : 0);
            result = result * 37 + (resultView != null ? resultView.hashCode() : 0);
            result = result * 37 + (showType != null ? showType.hashCode() : 0);
            result = result * 37 + (weavingList != null ? weavingList.hashCode() : 1);
            result = result * 37 + (followAction != null ? followAction.hashCode() : 0);
            result = result * 37 + (passwordTokenCreator != null ? passwordTokenCreator.hashCode() : 0);
            result = result * 37 + (formToken != null ? formToken.hashCode() : 0);
            result = result * 37 + (extraInfo != null ? extraInfo.hashCode() : 0);
            result = result * 37 + (securityVerifyId != null ? securityVerifyId.hashCode() : 0);
            result = result * 37 + (fundAutoTransferInSet != null ? fundAutoTransferInSet.hashCode() : 0);
            result = result * 37 + (contractItemList != null ? contractItemList.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }
}
