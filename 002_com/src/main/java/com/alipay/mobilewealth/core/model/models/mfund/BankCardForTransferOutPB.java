/*
 * Carries one bank card for a transfer out as a Wire message: 21 card and holder fields under tags
 * 6 to 26, plus ten transfer-out fields under tags 41 to 50, four of them raw lists. Values arrive
 * either through fillTagValue, which casts each value to the field its tag names and returns the
 * same object for chaining, or through the copy constructor. equals and hashCode both cover all 31
 * fields in declaration order. hashCode caches its result in the field inherited from Message, so
 * every field must be filled before it is first called.
 */
package com.alipay.mobilewealth.core.model.models.mfund;

import com.alipay.mobilewealth.biz.service.gw.result.mfund.MapStringString;
import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class BankCardForTransferOutPB extends Message {

    /**
     * Empty-string defaults for the string fields; the fields themselves have no initializer and
     * start null, so an unset field reads null, not these values.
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
    /**
     * Autoboxed to Boolean.FALSE; isOwner is a Boolean, so null (unset) stays distinct from false.
     */
    public static final Boolean DEFAULT_ISOWNER = false;
    public static final String DEFAULT_APPLYTIME = "";
    public static final String DEFAULT_SMSCHECKCODE = "";
    public static final String DEFAULT_QUOTAAMOUNT = "";
    public static final String DEFAULT_QUOTACONTENT = "";
    public static final String DEFAULT_PERTIMEAMOUNTSTRING = "";
    public static final String DEFAULT_BANKNOTICE  = "";
    public static final String DEFAULT_CARDQUOTACONTENT  = "";

    /**
     * Collections.emptyList() returns a shared list that cannot be modified, so nothing may be
     * added to these defaults.
     */
    public static final List DEFAULT_ARRIVINGTYPES = Collections.emptyList();
    public static final List DEFAULT_ARRIVINGTYPEINFOS = Collections.emptyList();
    public static final List DEFAULT_ARRIVETYPEINFOLIST = Collections.emptyList();
    public static final List DEFAULT_TRANSFEROUTCHANNELS = Collections.emptyList();

    /**
     * Tags for the card and holder fields run 6 to 26 without gaps; fillTagValue switches on these
     * numbers, so each must stay unique across both groups.
     */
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
     * Transfer-out tags start at 41; numbers 27 to 40 have no field and fall to the default branch
     * of fillTagValue.
     */
    public static final int TAG_ARRIVINGTYPES = 41;
    public static final int TAG_QUOTAAMOUNT = 42;
    public static final int TAG_QUOTACONTENT = 43;
    public static final int TAG_PERTIMEAMOUNTSTRING = 44;
    public static final int TAG_FUNDTRANSFEROUTTIPINFO = 45;
    public static final int TAG_ARRIVINGTYPEINFOS = 46;
    public static final int TAG_ARRIVETYPEINFOLIST = 47;
    public static final int TAG_TRANSFEROUTCHANNELS = 48;
    public static final int TAG_BANKNOTICE = 49;
    public static final int TAG_CARDQUOTACONTENT = 50;


    /**
     * Every field is public and mutable and starts null; nothing here checks formats, so card,
     * certificate and mobile values are stored exactly as received.
     */
    public String cardNo;
    public String cardNoHiding;
    public String signId;
    public String signContractId;
    public String cardNoLast4;
    public String holderName;
    public String certType;
    public String certNo;
    public String certNoHiding;
    public String mobile;
    public String cardType;
    public String cardBrand;
    public String sourceChannel;
    public String instId;
    public String bankId;
    public String instName;
    public String instLogUrl;
    public Boolean isOwner;
    public String applyTime;
    /**
     * The only map-valued field; it is set under tag 25, which has no DEFAULT_ constant, and is
     * copied by reference.
     */
    public MapStringString extraInfo;
    public String smsCheckCode;

    /**
     * The four list fields are raw List, so element types are not checked at compile time and
     * readers must cast each element themselves.
     */
    public List arrivingTypes;
    public String quotaAmount;
    public String quotaContent;
    public String perTimeAmountString;
    /**
     * A nested message held by reference; the copy constructor shares the same instance rather
     * than copying it.
     */
    public FundTransferOutTipInfoPB fundTransferOutTipInfo;
    public List arrivingTypeInfos;
    public List arriveTypeInfoList;
    public List transferOutChannels;
    public String bankNotice;
    public String cardQuotaContent;// 转出银行卡限额描述


    /**
     * Leaves all 31 fields null; fill them afterwards with fillTagValue or direct assignment.
     */
    public BankCardForTransferOutPB() {
    }

    public BankCardForTransferOutPB(BankCardForTransferOutPB builder) {
        super();
        // A null source returns early, giving the same all-null state as the no-argument
        // constructor.
        if (builder == null) {
            return;
        }
        // Strings, the Boolean, extraInfo and fundTransferOutTipInfo are copied by reference, so
        // the two instances share the map and the nested message, and a change made through either
        // one is seen through both.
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

        // Only the four lists go through the inherited copyOf helper; fillTagValue uses
        // immutableCopyOf for the same fields instead.
        this.arrivingTypes = copyOf(builder.arrivingTypes);
        this.quotaAmount = builder.quotaAmount;
        this.quotaContent = builder.quotaContent;
        this.perTimeAmountString = builder.perTimeAmountString;
        this.fundTransferOutTipInfo = builder.fundTransferOutTipInfo;
        this.arrivingTypeInfos = copyOf(builder.arrivingTypeInfos);
        this.arriveTypeInfoList = copyOf(builder.arriveTypeInfoList);
        this.transferOutChannels = copyOf(builder.transferOutChannels);
        this.bankNotice = builder.bankNotice;
        this.cardQuotaContent = builder.cardQuotaContent;

    }

    /**
     * A value of the wrong type throws ClassCastException before the field is assigned, leaving it
     * unchanged; a null value passes every cast and clears the selected field. The cached hash is
     * not recomputed after this call, so finish filling before hashing.
     */
    public final BankCardForTransferOutPB fillTagValue(int tag, Object value) {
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
            // isOwner is the only Boolean field, and passing Boolean false gives a different state
            // from passing null.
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
            // List values go through the inherited immutableCopyOf rather than being assigned
            // directly; the other three list tags below do the same.
            case TAG_ARRIVINGTYPES:
                this.arrivingTypes = immutableCopyOf((List) value);
                break;
            case TAG_QUOTAAMOUNT:
                this.quotaAmount = (String) value;
                break;
            case TAG_QUOTACONTENT:
                this.quotaContent = (String) value;
                break;
            case TAG_PERTIMEAMOUNTSTRING:
                this.perTimeAmountString = (String) value;
                break;
            case TAG_FUNDTRANSFEROUTTIPINFO:
                this.fundTransferOutTipInfo = (FundTransferOutTipInfoPB) value;
                break;
            case TAG_ARRIVINGTYPEINFOS:
                this.arrivingTypeInfos = immutableCopyOf((List) value);
                break;
            case TAG_ARRIVETYPEINFOLIST:
                this.arriveTypeInfoList = immutableCopyOf((List) value);
                break;
            case TAG_TRANSFEROUTCHANNELS:
                this.transferOutChannels = immutableCopyOf((List) value);
                break;
            case TAG_BANKNOTICE:
                this.bankNotice = (String) value;
                break;
            case TAG_CARDQUOTACONTENT:
                this.cardQuotaContent = (String) value;
                break;
            // Unknown tags, including 27 to 40 and anything above 50, are ignored and this is
            // still returned, so the caller gets no sign that the tag was unmatched.
            default:
                break;
        }
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity skips all 31 field comparisons.
        if (obj == this) {
            return true;
        }
        // The class is final, so instanceof admits only BankCardForTransferOutPB itself; null
        // fails this test and returns false.
        if (!(obj instanceof BankCardForTransferOutPB)) {
            return false;
        }
        BankCardForTransferOutPB o = (BankCardForTransferOutPB) obj;
        // Uses the inherited two-argument equals helper on each field in declaration order, and &&
        // stops at the first unequal pair.
        return equals(cardNo, o.cardNo)
                && equals(cardNoHiding, o.cardNoHiding)
                && equals(signId, o.signId)
                && equals(signContractId, o.signContractId)
                && equals(cardNoLast4, o.cardNoLast4)
                && equals(holderName, o.holderName)
                && equals(certType, o.certType)
                && equals(certNo, o.certNo)
                && equals(certNoHiding, o.certNoHiding)
                && equals(mobile, o.mobile)
                && equals(cardType, o.cardType)
                && equals(cardBrand, o.cardBrand)
                && equals(sourceChannel, o.sourceChannel)
                && equals(instId, o.instId)
                && equals(bankId, o.bankId)
                && equals(instName, o.instName)
                && equals(instLogUrl, o.instLogUrl)
                && equals(isOwner, o.isOwner)
                && equals(applyTime, o.applyTime)
                && equals(extraInfo, o.extraInfo)
                && equals(smsCheckCode, o.smsCheckCode)
                && equals(arrivingTypes, o.arrivingTypes)
                && equals(quotaAmount, o.quotaAmount)
                && equals(quotaContent, o.quotaContent)
                && equals(perTimeAmountString, o.perTimeAmountString)
                && equals(fundTransferOutTipInfo, o.fundTransferOutTipInfo)
                && equals(arrivingTypeInfos, o.arrivingTypeInfos)
                && equals(arriveTypeInfoList, o.arriveTypeInfoList)
                && equals(transferOutChannels, o.transferOutChannels)
                && equals(bankNotice, o.bankNotice)
                && equals(cardQuotaContent, o.cardQuotaContent);
    }

    @Override
    public final int hashCode() {
        // hashCode here is the field inherited from Message; zero means not yet computed, and a
        // computed value is stored so later calls skip the arithmetic.
        int result = hashCode;
        if (result == 0) {
            result = 0;
            // Each step multiplies the running value by 37 and adds the field's hash, with int
            // overflow wrapping silently; a null scalar field adds 0.
            result = result * 37 + (cardNo != null ? cardNo.hashCode() : 0);
            result = result * 37 + (cardNoHiding != null ? cardNoHiding.hashCode() : 0);
            result = result * 37 + (signId != null ? signId.hashCode() : 0);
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
            // A null list adds 1 rather than 0, so even an all-null instance gets a non-zero hash
            // and is cached: 0 through the 21 card fields, then 1, 37, 1369, 50653, 1874161 and
            // 69343958, and after wrapping the final value is 326311596.
            result = result * 37 + (arrivingTypes != null ? arrivingTypes.hashCode() : 1);
            result = result * 37 + (quotaAmount != null ? quotaAmount.hashCode() : 0);
            result = result * 37 + (quotaContent != null ? quotaContent.hashCode() : 0);
            result = result * 37 + (perTimeAmountString != null ? perTimeAmountString.hashCode() : 0);
            result = result * 37 + (fundTransferOutTipInfo != null ? fundTransferOutTipInfo.hashCode() : 0);
            result = result * 37 + (arrivingTypeInfos != null ? arrivingTypeInfos.hashCode() : 1);
            result = result * 37 + (arriveTypeInfoList != null ? arriveTypeInfoList.hashCode() : 1);
            result = result * 37 + (transferOutChannels != null ? transferOutChannels.hashCode() : 1);
            result = result * 37 + (bankNotice != null ? bankNotice.hashCode() : 0);
            result = result * 37 + (cardQuotaContent != null ? cardQuotaContent.hashCode() : 0);

            // Stored only once; later changes to any of the 31 fields leave this value as it is.
            hashCode = result;
        }
        return result;
    }
}
