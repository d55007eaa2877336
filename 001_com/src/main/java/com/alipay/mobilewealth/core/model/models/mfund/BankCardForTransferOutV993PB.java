/*
 * Holds a payment card's record for a transfer-out as a Wire protobuf message: 32 public fields
 * covering the card, holder, certificate, institution, quota texts, tip info, arrival-type list
 * and channel flags, each bound by @ProtoField to a tag number that a TAG_ constant repeats.
 * Values arrive either one at a time through fillTagValue, keyed by those tag numbers, or all
 * together through the copying constructor. equals and hashCode both read all 32 fields in
 * declaration order. hashCode caches a non-zero result in the inherited hashCode field, so the
 * cached value reflects the fields as they were at that call.
 */
package com.alipay.mobilewealth.core.model.models.mfund;

import com.alipay.mobilewealth.biz.service.gw.result.mfund.MapStringString;
import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * 付款银行卡信息
 */
public final class BankCardForTransferOutV993PB extends Message {
    /**
     * Default values for the scalar and list fields, 30 in all; extraInfo and
     * fundTransferOutTipInfo have none. No shown constructor or method assigns these to the
     * fields, so a field that was never set stays null rather than taking its default, and readers
     * must cope with null as well as the empty string.
     */
    public static final String DEFAULT_CARDNO = "";
    public static final String DEFAULT_CARDNOHIDING = "";
    public static final String DEFAULT_SIGNID = "";
    public static final String DEFAULT_SIGNCONTRACTID = "";
    public static final String DEFAULT_CARDNOLAST4 = "";
    public static final String DEFAULT_HOLDERNAME = "";
    public static final String DEFAULT_CERTTYPE = "";
    public static final String DEFAULT_CERTNO = "";
    public static final String DEFAULT_CERTNOHIDING = "";
    public static final String DEFAULT_MOBILE = "";
    public static final String DEFAULT_CARDTYPE = "";
    public static final String DEFAULT_CARDBRAND = "";
    public static final String DEFAULT_SOURCECHANNEL = "";
    public static final String DEFAULT_INSTID = "";
    public static final String DEFAULT_BANKID = "";
    public static final String DEFAULT_INSTNAME = "";
    public static final String DEFAULT_INSTLOGURL = "";
    public static final Boolean DEFAULT_ISOWNER = false;
    public static final String DEFAULT_APPLYTIME = "";
    public static final String DEFAULT_SMSCHECKCODE = "";
    public static final String DEFAULT_QUOTAAMOUNT = "";
    public static final String DEFAULT_QUOTACONTENT = "";
    public static final String DEFAULT_QUOTAEXCEEDCONTENT = "";
    public static final String DEFAULT_PERTIMEAMOUNTSTRING = "";
    public static final String DEFAULT_PERTIMEAMOUNTEXCEEDCONTENT = "";
    /**
     * Collections.emptyList() returns an immutable list, so code that takes this default and then
     * tries to add elements to it gets an UnsupportedOperationException.
     */
    public static final List<ArrivingTypeInfoV993PB> DEFAULT_ARRIVINGTYPEINFOS = Collections.emptyList();
    public static final String DEFAULT_BANKNOTICE = "";
    public static final String DEFAULT_CARDQUOTACONTENT = "";
    public static final Boolean DEFAULT_HASBANKCHANNELS = false;
    public static final String DEFAULT_HASNOBANKCHANNELALERT = "";
    public static final int TAG_CARDNO = 6;
    public static final int TAG_CARDNOHIDING = 7;
    public static final int TAG_SIGNID = 8;
    public static final int TAG_SIGNCONTRACTID = 9;
    public static final int TAG_CARDNOLAST4 = 10;
    public static final int TAG_HOLDERNAME = 11;
    public static final int TAG_CERTTYPE = 12;
    public static final int TAG_CERTNO = 13;
    public static final int TAG_CERTNOHIDING = 14;
    public static final int TAG_MOBILE = 15;
    public static final int TAG_CARDTYPE = 16;
    public static final int TAG_CARDBRAND = 17;
    public static final int TAG_SOURCECHANNEL = 18;
    public static final int TAG_INSTID = 19;
    public static final int TAG_BANKID = 20;
    public static final int TAG_INSTNAME = 21;
    public static final int TAG_INSTLOGURL = 22;
    public static final int TAG_ISOWNER = 23;
    public static final int TAG_APPLYTIME = 24;
    public static final int TAG_EXTRAINFO = 25;
    public static final int TAG_SMSCHECKCODE = 26;
    /**
     * Numbering jumps from 26 to 41, so tags 1 to 5 and 27 to 40 are unassigned in this message. A
     * new field needs a number not already taken here, because a reused number would make
     * fillTagValue and the encoding mix up two fields.
     */
    public static final int TAG_QUOTAAMOUNT = 41;
    public static final int TAG_QUOTACONTENT = 42;
    public static final int TAG_QUOTAEXCEEDCONTENT = 43;
    public static final int TAG_PERTIMEAMOUNTSTRING = 44;
    public static final int TAG_PERTIMEAMOUNTEXCEEDCONTENT = 45;
    public static final int TAG_FUNDTRANSFEROUTTIPINFO = 46;
    public static final int TAG_ARRIVINGTYPEINFOS = 47;
    public static final int TAG_BANKNOTICE = 48;
    public static final int TAG_CARDQUOTACONTENT = 49;
    public static final int TAG_HASBANKCHANNELS = 50;
    public static final int TAG_HASNOBANKCHANNELALERT = 51;

    /**
     * 付款银行卡号
     */
    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public String cardNo;

    /**
     * 付款银行卡打星号
     */
    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public String cardNoHiding;

    /**
     * 付款银行卡signId
     */
    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public String signId;

    /**
     * 付款卡的contract id
     */
    @ProtoField(tag = 9, type = Message.Datatype.STRING)
    public String signContractId;

    /**
     * 付款银行卡末四位
     */
    @ProtoField(tag = 10, type = Message.Datatype.STRING)
    public String cardNoLast4;

    /**
     * 客户姓名
     */
    @ProtoField(tag = 11, type = Message.Datatype.STRING)
    public String holderName;

    /**
     * 证件类型
     */
    @ProtoField(tag = 12, type = Message.Datatype.STRING)
    public String certType;

    /**
     * 证件号
     */
    @ProtoField(tag = 13, type = Message.Datatype.STRING)
    public String certNo;

    /**
     * 证件号打星号
     */
    @ProtoField(tag = 14, type = Message.Datatype.STRING)
    public String certNoHiding;

    /**
     * 手机号
     */
    @ProtoField(tag = 15, type = Message.Datatype.STRING)
    public String mobile;

    /**
     * 付款银行卡类型
     */
    @ProtoField(tag = 16, type = Message.Datatype.STRING)
    public String cardType;

    /**
     * 付款银行卡品牌信息
     */
    @ProtoField(tag = 17, type = Message.Datatype.STRING)
    public String cardBrand;

    /**
     * 来源渠道标记
     */
    @ProtoField(tag = 18, type = Message.Datatype.STRING)
    public String sourceChannel;

    /**
     * 付款卡内部渠道标识
     */
    @ProtoField(tag = 19, type = Message.Datatype.STRING)
    public String instId;

    /**
     * 银行编号
     */
    @ProtoField(tag = 20, type = Message.Datatype.STRING)
    public String bankId;

    /**
     * 银行名称
     */
    @ProtoField(tag = 21, type = Message.Datatype.STRING)
    public String instName;

    /**
     * 银行logo,展示用
     */
    @ProtoField(tag = 22, type = Message.Datatype.STRING)
    public String instLogUrl;

    /**
     * 是否本人
     */
    @ProtoField(tag = 23, type = Message.Datatype.BOOL)
    public Boolean isOwner;

    /**
     * 申请时间
     */
    @ProtoField(tag = 24, type = Message.Datatype.STRING)
    public String applyTime;

    /**
     * 扩展字段
     */
    @ProtoField(tag = 25)
    public MapStringString extraInfo;

    /**
     * 短信验证码
     */
    @ProtoField(tag = 26, type = Message.Datatype.STRING)
    public String smsCheckCode;

    /**
     * 限额
     */
    @ProtoField(tag = 41, type = Message.Datatype.STRING)
    public String quotaAmount;

    /**
     * 额度提示内容
     */
    @ProtoField(tag = 42, type = Message.Datatype.STRING)
    public String quotaContent;

    /**
     * 超出限额提示内容
     */
    @ProtoField(tag = 43, type = Message.Datatype.STRING)
    public String quotaExceedContent;

    /**
     * 每笔限额提示
     */
    @ProtoField(tag = 44, type = Message.Datatype.STRING)
    public String perTimeAmountString;

    /**
     * 超出每笔限额提示内容
     */
    @ProtoField(tag = 45, type = Message.Datatype.STRING)
    public String perTimeAmountExceedContent;

    /**
     * 转出提示信息
     */
    @ProtoField(tag = 46)
    public FundTransferOutTipInfoPB fundTransferOutTipInfo;

    /**
     * 到账时速说明信息
     */
    @ProtoField(tag = 47, label = Message.Label.REPEATED)
    public List<ArrivingTypeInfoV993PB> arrivingTypeInfos;

    /**
     * 银行提示
     */
    @ProtoField(tag = 48, type = Message.Datatype.STRING)
    public String bankNotice;

    /**
     * 卡信息额度提示文案
     */
    @ProtoField(tag = 49, type = Message.Datatype.STRING)
    public String cardQuotaContent;

    /**
     * 是否有可用支付通道
     */
    @ProtoField(tag = 50, type = Message.Datatype.BOOL)
    public Boolean hasBankChannels;

    /**
     * 无支付通道展示灰态文案
     */
    @ProtoField(tag = 51, type = Message.Datatype.STRING)
    public String hasNoBankChannelAlert;

    /**
     * Leaves every field null. Callers then fill the fields, either by assigning them directly or
     * by calling fillTagValue.
     */
    public BankCardForTransferOutV993PB() {
    }

    /**
     * Copy constructor: despite the parameter name, it takes another instance of this same class
     * and carries all 32 fields across. A null argument is accepted and yields an instance with
     * every field null, the same as the no-argument constructor.
     */
    public BankCardForTransferOutV993PB(BankCardForTransferOutV993PB builder) {
        super();
        if (builder == null) {
            return;
        }
        // Every field except arrivingTypeInfos is a plain reference assignment, so the new
        // instance shares extraInfo, fundTransferOutTipInfo and the other field objects with the
        // source.
        this.cardNo = builder.cardNo;
        this.cardNoHiding = builder.cardNoHiding;
        this.signId = builder.signId;
        this.signContractId = builder.signContractId;
        this.cardNoLast4 = builder.cardNoLast4;
        this.holderName = builder.holderName;
        this.certType = builder.certType;
        this.certNo = builder.certNo;
        this.certNoHiding = builder.certNoHiding;
        this.mobile = builder.mobile;
        this.cardType = builder.cardType;
        this.cardBrand = builder.cardBrand;
        this.sourceChannel = builder.sourceChannel;
        this.instId = builder.instId;
        this.bankId = builder.bankId;
        this.instName = builder.instName;
        this.instLogUrl = builder.instLogUrl;
        this.isOwner = builder.isOwner;
        this.applyTime = builder.applyTime;
        this.extraInfo = builder.extraInfo;
        this.smsCheckCode = builder.smsCheckCode;
        this.quotaAmount = builder.quotaAmount;
        this.quotaContent = builder.quotaContent;
        this.quotaExceedContent = builder.quotaExceedContent;
        this.perTimeAmountString = builder.perTimeAmountString;
        this.perTimeAmountExceedContent = builder.perTimeAmountExceedContent;
        this.fundTransferOutTipInfo = builder.fundTransferOutTipInfo;
        // Only the repeated field goes through the inherited copyOf helper; every other field is
        // assigned directly.
        this.arrivingTypeInfos = copyOf(builder.arrivingTypeInfos);
        this.bankNotice = builder.bankNotice;
        this.cardQuotaContent = builder.cardQuotaContent;
        this.hasBankChannels = builder.hasBankChannels;
        this.hasNoBankChannelAlert = builder.hasNoBankChannelAlert;
    }

    /**
     * Value equality over all 32 fields. hashCode below combines exactly the same fields, so
     * instances that are equal here also hash alike.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // instanceof is false for null and for any other type, so both of those return false
        // before any field is read.
        if (!(o instanceof BankCardForTransferOutV993PB)) {
            return false;
        }
        BankCardForTransferOutV993PB other = (BankCardForTransferOutV993PB) o;
        // Fields are compared pairwise with the inherited two-argument equals in declaration
        // order, and && stops at the first pair that differs. The arrivingTypeInfos list is
        // compared as a single value, like the scalar fields.
        return (equals(cardNo, other.cardNo))
                && (equals(cardNoHiding, other.cardNoHiding))
                && (equals(signId, other.signId))
                && (equals(signContractId, other.signContractId))
                && (equals(cardNoLast4, other.cardNoLast4))
                && (equals(holderName, other.holderName))
                && (equals(certType, other.certType))
                && (equals(certNo, other.certNo))
                && (equals(certNoHiding, other.certNoHiding))
                && (equals(mobile, other.mobile))
                && (equals(cardType, other.cardType))
                && (equals(cardBrand, other.cardBrand))
                && (equals(sourceChannel, other.sourceChannel))
                && (equals(instId, other.instId))
                && (equals(bankId, other.bankId))
                && (equals(instName, other.instName))
                && (equals(instLogUrl, other.instLogUrl))
                && (equals(isOwner, other.isOwner))
                && (equals(applyTime, other.applyTime))
                && (equals(extraInfo, other.extraInfo))
                && (equals(smsCheckCode, other.smsCheckCode))
                && (equals(quotaAmount, other.quotaAmount))
                && (equals(quotaContent, other.quotaContent))
                && (equals(quotaExceedContent, other.quotaExceedContent))
                && (equals(perTimeAmountString, other.perTimeAmountString))
                && (equals(perTimeAmountExceedContent, other.perTimeAmountExceedContent))
                && (equals(fundTransferOutTipInfo, other.fundTransferOutTipInfo))
                && (equals(arrivingTypeInfos, other.arrivingTypeInfos))
                && (equals(bankNotice, other.bankNotice))
                && (equals(cardQuotaContent, other.cardQuotaContent))
                && (equals(hasBankChannels, other.hasBankChannels))
                && (equals(hasNoBankChannelAlert, other.hasNoBankChannelAlert));
    }

    /**
     * Combines the same 32 fields as equals, in the same order, with a multiply-by-37 running sum.
     * The outcome is kept in the inherited hashCode field.
     */
    @Override
    public final int hashCode() {
        int result = hashCode;
        // Zero means the hash has not been computed yet. So a message whose combined hash is
        // itself 0 is recomputed on every call, while a non-zero result is computed once and then
        // returned unchanged.
        if (result == 0) {
            // The first three fields are folded in one expression, ((cardNo*37 + cardNoHiding)*37
            // + signId), which matches the result*37 + next pattern used for every later field. A
            // null field contributes 0.
            result = ((cardNo != null ? cardNo.hashCode() : 0) * 37
                    + (cardNoHiding != null ? cardNoHiding.hashCode() : 0)) * 37
                    + (signId != null ? signId.hashCode() : 0);
            result = result * 37 + (signContractId != null ? signContractId.hashCode() : 0);
            result = result * 37 + (cardNoLast4 != null ? cardNoLast4.hashCode() : 0);
            result = result * 37 + (holderName != null ? holderName.hashCode() : 0);
            result = result * 37 + (certType != null ? certType.hashCode() : 0);
            result = result * 37 + (certNo != null ? certNo.hashCode() : 0);
            result = result * 37 + (certNoHiding != null ? certNoHiding.hashCode() : 0);
            result = result * 37 + (mobile != null ? mobile.hashCode() : 0);
            result = result * 37 + (cardType != null ? cardType.hashCode() : 0);
            result = result * 37 + (cardBrand != null ? cardBrand.hashCode() : 0);
            result = result * 37 + (sourceChannel != null ? sourceChannel.hashCode() : 0);
            result = result * 37 + (instId != null ? instId.hashCode() : 0);
            result = result * 37 + (bankId != null ? bankId.hashCode() : 0);
            result = result * 37 + (instName != null ? instName.hashCode() : 0);
            result = result * 37 + (instLogUrl != null ? instLogUrl.hashCode() : 0);
            result = result * 37 + (isOwner != null ? isOwner.hashCode() : 0);
            result = result * 37 + (applyTime != null ? applyTime.hashCode() : 0);
            result = result * 37 + (extraInfo != null ? extraInfo.hashCode() : 0);
            result = result * 37 + (smsCheckCode != null ? smsCheckCode.hashCode() : 0);
            result = result * 37 + (quotaAmount != null ? quotaAmount.hashCode() : 0);
            result = result * 37 + (quotaContent != null ? quotaContent.hashCode() : 0);
            result = result * 37 + (quotaExceedContent != null ? quotaExceedContent.hashCode() : 0);
            result = result * 37
                    + (perTimeAmountString != null ? perTimeAmountString.hashCode() : 0);
            result = result * 37
                    + (perTimeAmountExceedContent != null ? perTimeAmountExceedContent.hashCode() : 0);
            result = result * 37 + (fundTransferOutTipInfo != null ? fundTransferOutTipInfo.hashCode() : 0);
            // A null arrivingTypeInfos contributes 1 rather than 0. For example, with every field
            // null the running result stays 0 up to here and becomes 1 at this line. The last four
            // fields then take it to 37, 1369, 50653 and finally 1874161, so an all-null instance
            // still gets a non-zero hash, which is cached.
            result = result * 37 + (arrivingTypeInfos != null ? arrivingTypeInfos.hashCode() : 1);
            result = result * 37 + (bankNotice != null ? bankNotice.hashCode() : 0);
            result = result * 37 + (cardQuotaContent != null ? cardQuotaContent.hashCode() : 0);
            result = result * 37 + (hasBankChannels != null ? hasBankChannels.hashCode() : 0);
            result = result * 37 + (hasNoBankChannelAlert != null ? hasNoBankChannelAlert.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Sets the one field whose TAG_ constant equals tag, casting value to that field's type, and
     * returns this so calls can be chained. A tag with no case, such as 30, leaves the object
     * unchanged without any error. A value of the wrong type throws ClassCastException from the
     * cast, while null passes the cast and clears a scalar or message field.
     */
    public final BankCardForTransferOutV993PB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_CARDNO:
                this.cardNo = (String) value;
                break;
            case TAG_CARDNOHIDING:
                this.cardNoHiding = (String) value;
                break;
            case TAG_SIGNID:
                this.signId = (String) value;
                break;
            case TAG_SIGNCONTRACTID:
                this.signContractId = (String) value;
                break;
            case TAG_CARDNOLAST4:
                this.cardNoLast4 = (String) value;
                break;
            case TAG_HOLDERNAME:
                this.holderName = (String) value;
                break;
            case TAG_CERTTYPE:
                this.certType = (String) value;
                break;
            case TAG_CERTNO:
                this.certNo = (String) value;
                break;
            case TAG_CERTNOHIDING:
                this.certNoHiding = (String) value;
                break;
            case TAG_MOBILE:
                this.mobile = (String) value;
                break;
            case TAG_CARDTYPE:
                this.cardType = (String) value;
                break;
            case TAG_CARDBRAND:
                this.cardBrand = (String) value;
                break;
            case TAG_SOURCECHANNEL:
                this.sourceChannel = (String) value;
                break;
            case TAG_INSTID:
                this.instId = (String) value;
                break;
            case TAG_BANKID:
                this.bankId = (String) value;
                break;
            case TAG_INSTNAME:
                this.instName = (String) value;
                break;
            case TAG_INSTLOGURL:
                this.instLogUrl = (String) value;
                break;
            // isOwner and hasBankChannels are cast to Boolean, so the value must be a boxed
            // Boolean; a String such as "true" fails the cast.
            case TAG_ISOWNER:
                this.isOwner = (Boolean) value;
                break;
            case TAG_APPLYTIME:
                this.applyTime = (String) value;
                break;
            case TAG_EXTRAINFO:
                this.extraInfo = (MapStringString) value;
                break;
            case TAG_SMSCHECKCODE:
                this.smsCheckCode = (String) value;
                break;
            case TAG_QUOTAAMOUNT:
                this.quotaAmount = (String) value;
                break;
            case TAG_QUOTACONTENT:
                this.quotaContent = (String) value;
                break;
            case TAG_QUOTAEXCEEDCONTENT:
                this.quotaExceedContent = (String) value;
                break;
            case TAG_PERTIMEAMOUNTSTRING:
                this.perTimeAmountString = (String) value;
                break;
            case TAG_PERTIMEAMOUNTEXCEEDCONTENT:
                this.perTimeAmountExceedContent = (String) value;
                break;
            case TAG_FUNDTRANSFEROUTTIPINFO:
                this.fundTransferOutTipInfo = (FundTransferOutTipInfoPB) value;
                break;
            case TAG_ARRIVINGTYPEINFOS:
                // The repeated field is stored through the inherited immutableCopyOf helper rather
                // than assigned directly. The cast to List<ArrivingTypeInfoV993PB> is unchecked,
                // so a list holding another element type passes here and fails only when an
                // element is later read as ArrivingTypeInfoV993PB.
                this.arrivingTypeInfos = immutableCopyOf((List<ArrivingTypeInfoV993PB>) value);
                break;
            case TAG_BANKNOTICE:
                this.bankNotice = (String) value;
                break;
            case TAG_CARDQUOTACONTENT:
                this.cardQuotaContent = (String) value;
                break;
            case TAG_HASBANKCHANNELS:
                this.hasBankChannels = (Boolean) value;
                break;
            case TAG_HASNOBANKCHANNELALERT:
                this.hasNoBankChannelAlert = (String) value;
                break;
        }
        // The same instance comes back even for an unknown tag, so a caller can apply tags in any
        // order and keep working on one object.
        return this;
    }
}
