/*
 * Holds one bank card entry as a Wire protobuf message: quota texts, arrival and transfer-out
 * options, holder and certificate details, institution details and extra key-value pairs, each
 * field under a fixed tag from 1 to 28. Values come in through fillTagValue, which stores one
 * decoded value under its tag, or through the copy constructor, which takes every field from
 * another instance. equals and hashCode both walk the fields in tag order rather than declaration
 * order. hashCode keeps its result in the hashCode field inherited from Message, so that cached
 * value is shared state between calls.
 */
package com.alipay.mobilewealth.biz.service.gw.pb.mfund;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Declared final, so the instanceof test in equals cannot be fooled by a subclass that adds
 * fields.
 */
public final class BankCardForTransferOutPB extends Message {
    /**
     * Default per field, with the list defaults as empty immutable lists; no code here assigns
     * them, so the fields themselves start as null.
     */
    public static final List<ArrivingTypePB> DEFAULT_ARRIVINGTYPES = Collections.emptyList();
    public static final String DEFAULT_APPLYTIME = "";
    public static final List<ArriveTypeInfoPB> DEFAULT_ARRIVETYPEINFOLIST = Collections.emptyList();
    public static final String DEFAULT_BANKID = "";
    public static final String DEFAULT_BANKNOTICE = "";
    public static final String DEFAULT_CARDBRAND = "";
    public static final String DEFAULT_CARDNO = "";
    public static final String DEFAULT_CARDNOLAST4 = "";
    public static final String DEFAULT_CARDQUOTACONTENT = "";
    public static final String DEFAULT_CARDTYPE = "";
    public static final String DEFAULT_CERTNO = "";
    public static final String DEFAULT_CERTNOHIDING = "";
    public static final String DEFAULT_CERTTYPE = "";
    public static final List<KeyValueEntryPB> DEFAULT_EXTRAINFO = Collections.emptyList();
    public static final String DEFAULT_HOLDERNAME = "";
    public static final String DEFAULT_INSTID = "";
    public static final String DEFAULT_INSTLOGURL = "";
    public static final String DEFAULT_INSTNAME = "";
    /**
     * Unlike the string defaults, which are empty, the ownership flag defaults to true.
     */
    public static final Boolean DEFAULT_ISOWNER = true;
    public static final String DEFAULT_MOBILE = "";
    public static final String DEFAULT_PERTIMEAMOUNTSTRING = "";
    public static final String DEFAULT_QUOTAAMOUNT = "";
    public static final String DEFAULT_QUOTACONTENT = "";
    public static final String DEFAULT_SIGNID = "";
    public static final String DEFAULT_SMSCHECKCODE = "";
    public static final String DEFAULT_SOURCECHANNEL = "";
    public static final List<TransferOutChannelPB> DEFAULT_TRANSFEROUTCHANNELS = Collections.emptyList();
    /**
     * Tag numbers must match both the tag in each field's ProtoField annotation and the case label
     * in fillTagValue, or a value would be stored under the wrong field; tag 5, the nested
     * message, has no DEFAULT_ constant.
     */
    public static final int TAG_APPLYTIME = 25;
    public static final int TAG_ARRIVETYPEINFOLIST = 6;
    public static final int TAG_ARRIVINGTYPES = 1;
    public static final int TAG_BANKID = 21;
    public static final int TAG_BANKNOTICE = 8;
    public static final int TAG_CARDBRAND = 18;
    public static final int TAG_CARDNO = 9;
    public static final int TAG_CARDNOLAST4 = 11;
    public static final int TAG_CARDQUOTACONTENT = 28;
    public static final int TAG_CARDTYPE = 17;
    public static final int TAG_CERTNO = 14;
    public static final int TAG_CERTNOHIDING = 15;
    public static final int TAG_CERTTYPE = 13;
    public static final int TAG_EXTRAINFO = 27;
    public static final int TAG_FUNDTRANSFEROUTTIPINFO = 5;
    public static final int TAG_HOLDERNAME = 12;
    public static final int TAG_INSTID = 20;
    public static final int TAG_INSTLOGURL = 23;
    public static final int TAG_INSTNAME = 22;
    public static final int TAG_ISOWNER = 24;
    public static final int TAG_MOBILE = 16;
    public static final int TAG_PERTIMEAMOUNTSTRING = 4;
    public static final int TAG_QUOTAAMOUNT = 2;
    public static final int TAG_QUOTACONTENT = 3;
    public static final int TAG_SIGNID = 10;
    public static final int TAG_SMSCHECKCODE = 26;
    public static final int TAG_SOURCECHANNEL = 19;
    public static final int TAG_TRANSFEROUTCHANNELS = 7;
    @ProtoField(label = Message.Label.REPEATED, tag = 1) public List<ArrivingTypePB> arrivingTypes;
    @ProtoField(tag = 25, type = Message.Datatype.STRING) public String applyTime;
    @ProtoField(label = Message.Label.REPEATED, tag = 6) public List<ArriveTypeInfoPB> arriveTypeInfoList;
    @ProtoField(tag = 21, type = Message.Datatype.STRING) public String bankId;
    @ProtoField(tag = 8, type = Message.Datatype.STRING) public String bankNotice;
    @ProtoField(tag = 18, type = Message.Datatype.STRING) public String cardBrand;
    @ProtoField(tag = 9, type = Message.Datatype.STRING) public String cardNo;
    @ProtoField(tag = 11, type = Message.Datatype.STRING) public String cardNoLast4;
    @ProtoField(tag = 28, type = Message.Datatype.STRING) public String cardQuotaContent;
    @ProtoField(tag = 17, type = Message.Datatype.STRING) public String cardType;
    @ProtoField(tag = 14, type = Message.Datatype.STRING) public String certNo;
    @ProtoField(tag = 15, type = Message.Datatype.STRING) public String certNoHiding;
    @ProtoField(tag = 13, type = Message.Datatype.STRING) public String certType;
    @ProtoField(label = Message.Label.REPEATED, tag = 27) public List<KeyValueEntryPB> extraInfo;
    /**
     * The only nested-message field; it is never copied here, only passed by reference.
     */
    @ProtoField(tag = 5) public FundTransferOutTipInfoPB fundTransferOutTipInfo;
    @ProtoField(tag = 12, type = Message.Datatype.STRING) public String holderName;
    @ProtoField(tag = 20, type = Message.Datatype.STRING) public String instId;
    @ProtoField(tag = 23, type = Message.Datatype.STRING) public String instLogUrl;
    @ProtoField(tag = 22, type = Message.Datatype.STRING) public String instName;
    /**
     * Boxed so it can be null, which stands for unset and is distinct from false.
     */
    @ProtoField(tag = 24, type = Message.Datatype.BOOL) public Boolean isOwner;
    @ProtoField(tag = 16, type = Message.Datatype.STRING) public String mobile;
    @ProtoField(tag = 4, type = Message.Datatype.STRING) public String perTimeAmountString;
    @ProtoField(tag = 2, type = Message.Datatype.STRING) public String quotaAmount;
    @ProtoField(tag = 3, type = Message.Datatype.STRING) public String quotaContent;
    @ProtoField(tag = 10, type = Message.Datatype.STRING) public String signId;
    @ProtoField(tag = 26, type = Message.Datatype.STRING) public String smsCheckCode;
    @ProtoField(tag = 19, type = Message.Datatype.STRING) public String sourceChannel;
    @ProtoField(label = Message.Label.REPEATED, tag = 7) public List<TransferOutChannelPB> transferOutChannels;

    /**
     * Leaves every field null; since the fields are public, callers may set them directly or
     * through fillTagValue.
     */
    public BankCardForTransferOutPB() {}

    /**
     * A null argument gives an instance with every field null. Lists pass through copyOf, while
     * the strings, the Boolean and the tip-info message are shared with the source.
     */
    public BankCardForTransferOutPB(BankCardForTransferOutPB builder) {
        super();
        if (builder != null) {
            this.arrivingTypes = copyOf(builder.arrivingTypes);
            this.quotaAmount = builder.quotaAmount;
            this.quotaContent = builder.quotaContent;
            this.perTimeAmountString = builder.perTimeAmountString;
            // Both instances now refer to the same nested message object, so a change to it shows
            // in both.
            this.fundTransferOutTipInfo = builder.fundTransferOutTipInfo;
            this.arriveTypeInfoList = copyOf(builder.arriveTypeInfoList);
            this.transferOutChannels = copyOf(builder.transferOutChannels);
            this.bankNotice = builder.bankNotice;
            this.cardNo = builder.cardNo;
            this.signId = builder.signId;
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
            this.smsCheckCode = builder.smsCheckCode;
            // extraInfo is copied after the scalar fields because the assignments follow tag
            // order, 1 through 28.
            this.extraInfo = copyOf(builder.extraInfo);
            this.cardQuotaContent = builder.cardQuotaContent;
        }
    }

    /**
     * Equal when the same object, or when the other object is this type and all 28 fields match
     * through the equals helpers inherited from Message.
     */
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without reaching the field
        // checks.
        if (!(o instanceof BankCardForTransferOutPB)) {
            return false;
        }
        BankCardForTransferOutPB other = (BankCardForTransferOutPB) o;
        // The && chain stops at the first field that differs, so later fields are not compared
        // once one mismatch is found.
        if (equals((List) this.arrivingTypes, (List) other.arrivingTypes) && equals(this.quotaAmount, other.quotaAmount) && equals(this.quotaContent, other.quotaContent) && equals(this.perTimeAmountString, other.perTimeAmountString) && equals(this.fundTransferOutTipInfo, other.fundTransferOutTipInfo) && equals((List) this.arriveTypeInfoList, (List) other.arriveTypeInfoList) && equals((List) this.transferOutChannels, (List) other.transferOutChannels) && equals(this.bankNotice, other.bankNotice) && equals(this.cardNo, other.cardNo) && equals(this.signId, other.signId) && equals(this.cardNoLast4, other.cardNoLast4) && equals(this.holderName, other.holderName) && equals(this.certType, other.certType) && equals(this.certNo, other.certNo) && equals(this.certNoHiding, other.certNoHiding) && equals(this.mobile, other.mobile) && equals(this.cardType, other.cardType) && equals(this.cardBrand, other.cardBrand) && equals(this.sourceChannel, other.sourceChannel) && equals(this.instId, other.instId) && equals(this.bankId, other.bankId) && equals(this.instName, other.instName) && equals(this.instLogUrl, other.instLogUrl) && equals(this.isOwner, other.isOwner) && equals(this.applyTime, other.applyTime) && equals(this.smsCheckCode, other.smsCheckCode) && equals((List) this.extraInfo, (List) other.extraInfo) && equals(this.cardQuotaContent, other.cardQuotaContent)) {
            return true;
        }
        return false;
    }

    /**
     * Folds the 28 fields in tag order, multiplying the running value by 37 before adding each
     * field's hash, then stores the result. Int overflow wraps silently, which only scrambles the
     * value and does no harm to a hash.
     */
    public final int hashCode() {
        int result = this.hashCode;
        // 0 means not yet computed, so a combination whose hash happens to be 0 is recomputed on
        // every call.
        if (result != 0) {
            return result;
        }
        // Absent repeated fields hash as 1, absent scalar fields as 0
        result = this.arrivingTypes != null ? this.arrivingTypes.hashCode() : 1;
        result = result * 37 + (this.quotaAmount != null ? this.quotaAmount.hashCode() : 0);
        result = result * 37 + (this.quotaContent != null ? this.quotaContent.hashCode() : 0);
        result = result * 37 + (this.perTimeAmountString != null ? this.perTimeAmountString.hashCode() : 0);
        result = result * 37 + (this.fundTransferOutTipInfo != null ? this.fundTransferOutTipInfo.hashCode() : 0);
        result = result * 37 + (this.arriveTypeInfoList != null ? this.arriveTypeInfoList.hashCode() : 1);
        result = result * 37 + (this.transferOutChannels != null ? this.transferOutChannels.hashCode() : 1);
        result = result * 37 + (this.bankNotice != null ? this.bankNotice.hashCode() : 0);
        result = result * 37 + (this.cardNo != null ? this.cardNo.hashCode() : 0);
        result = result * 37 + (this.signId != null ? this.signId.hashCode() : 0);
        result = result * 37 + (this.cardNoLast4 != null ? this.cardNoLast4.hashCode() : 0);
        result = result * 37 + (this.holderName != null ? this.holderName.hashCode() : 0);
        result = result * 37 + (this.certType != null ? this.certType.hashCode() : 0);
        result = result * 37 + (this.certNo != null ? this.certNo.hashCode() : 0);
        result = result * 37 + (this.certNoHiding != null ? this.certNoHiding.hashCode() : 0);
        result = result * 37 + (this.mobile != null ? this.mobile.hashCode() : 0);
        result = result * 37 + (this.cardType != null ? this.cardType.hashCode() : 0);
        result = result * 37 + (this.cardBrand != null ? this.cardBrand.hashCode() : 0);
        result = result * 37 + (this.sourceChannel != null ? this.sourceChannel.hashCode() : 0);
        result = result * 37 + (this.instId != null ? this.instId.hashCode() : 0);
        result = result * 37 + (this.bankId != null ? this.bankId.hashCode() : 0);
        result = result * 37 + (this.instName != null ? this.instName.hashCode() : 0);
        result = result * 37 + (this.instLogUrl != null ? this.instLogUrl.hashCode() : 0);
        result = result * 37 + (this.isOwner != null ? this.isOwner.hashCode() : 0);
        result = result * 37 + (this.applyTime != null ? this.applyTime.hashCode() : 0);
        result = result * 37 + (this.smsCheckCode != null ? this.smsCheckCode.hashCode() : 0);
        result = result * 37 + (this.extraInfo != null ? this.extraInfo.hashCode() : 1);
        // The last tag; because the fold runs in tag order, moving any of these lines changes
        // every hash value.
        result = result * 37 + (this.cardQuotaContent != null ? this.cardQuotaContent.hashCode() : 0);
        // Nothing here clears this cache, so fields changed after the first call leave the old
        // hash in place.
        this.hashCode = result;
        return result;
    }

    /**
     * Stores one decoded value under its tag and returns this, so calls can be chained. Each case
     * casts to the field's type, so a value of the wrong type throws ClassCastException; a tag
     * outside 1 to 28 matches no case and is ignored.
     */
    public final BankCardForTransferOutPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                // List tags go through immutableCopyOf, whereas the copy constructor uses copyOf.
                this.arrivingTypes = immutableCopyOf((List) value);
                break;
            case 2:
                this.quotaAmount = (String) value;
                break;
            case 3:
                this.quotaContent = (String) value;
                break;
            case 4:
                this.perTimeAmountString = (String) value;
                break;
            case 5:
                // The nested message is stored as given, not copied.
                this.fundTransferOutTipInfo = (FundTransferOutTipInfoPB) value;
                break;
            case 6:
                this.arriveTypeInfoList = immutableCopyOf((List) value);
                break;
            case 7:
                this.transferOutChannels = immutableCopyOf((List) value);
                break;
            case 8:
                this.bankNotice = (String) value;
                break;
            case 9:
                this.cardNo = (String) value;
                break;
            case 10:
                this.signId = (String) value;
                break;
            case 11:
                this.cardNoLast4 = (String) value;
                break;
            case 12:
                this.holderName = (String) value;
                break;
            case 13:
                this.certType = (String) value;
                break;
            case 14:
                this.certNo = (String) value;
                break;
            case 15:
                this.certNoHiding = (String) value;
                break;
            case 16:
                this.mobile = (String) value;
                break;
            case 17:
                this.cardType = (String) value;
                break;
            case 18:
                this.cardBrand = (String) value;
                break;
            case 19:
                this.sourceChannel = (String) value;
                break;
            case 20:
                this.instId = (String) value;
                break;
            case 21:
                this.bankId = (String) value;
                break;
            case 22:
                this.instName = (String) value;
                break;
            case 23:
                this.instLogUrl = (String) value;
                break;
            case 24:
                // Casting null succeeds, so passing null for this or any scalar tag clears the
                // field back to unset.
                this.isOwner = (Boolean) value;
                break;
            case 25:
                this.applyTime = (String) value;
                break;
            case 26:
                this.smsCheckCode = (String) value;
                break;
            case 27:
                this.extraInfo = immutableCopyOf((List) value);
                break;
            case 28:
                this.cardQuotaContent = (String) value;
                break;
        }
        return this;
    }
}
