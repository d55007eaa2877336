/*
 * Holds the fields of one bank card offered as a target for moving money out, as a Wire
 * protocol-buffer message. Wire fills an instance tag by tag through fillTagValue; the copy
 * constructor clones an existing instance. equals and hashCode cover the same 31 fields, so
 * instances can serve as hash keys. hashCode caches its result in the inherited hashCode field, so
 * fields should not change once the value has been read.
 */
package com.alipay.mobilewealth.core.model.models.mfund;

import com.alipay.mobilewealth.biz.service.gw.result.mfund.MapStringString;
import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class BankCardForTransferOutPB extends Message {
    /**
     * The DEFAULT_ values are never assigned to the fields here, so a field that was never set
     * reads as null, not as "" or false. Callers have to fall back to these constants themselves.
     */
    public static final String DEFAULT_APPLYTIME = "";
    public static final List<ArriveTypeInfoPB> DEFAULT_ARRIVETYPEINFOLIST;
    public static final List<ArrivingTypeInfoPB> DEFAULT_ARRIVINGTYPEINFOS;
    public static final List<ArrivingTypePB> DEFAULT_ARRIVINGTYPES;
    public static final String DEFAULT_BANKID = "";
    public static final String DEFAULT_BANKNOTICE = "";
    public static final String DEFAULT_CARDBRAND = "";
    public static final String DEFAULT_CARDNO = "";
    public static final String DEFAULT_CARDNOHIDING = "";
    public static final String DEFAULT_CARDNOLAST4 = "";
    public static final String DEFAULT_CARDQUOTACONTENT = "";
    public static final String DEFAULT_CARDTYPE = "";
    public static final String DEFAULT_CERTNO = "";
    public static final String DEFAULT_CERTNOHIDING = "";
    public static final String DEFAULT_CERTTYPE = "";
    public static final String DEFAULT_HOLDERNAME = "";
    public static final String DEFAULT_INSTID = "";
    public static final String DEFAULT_INSTLOGURL = "";
    public static final String DEFAULT_INSTNAME = "";
    public static final Boolean DEFAULT_ISOWNER = false;
    public static final String DEFAULT_MOBILE = "";
    public static final String DEFAULT_PERTIMEAMOUNTSTRING = "";
    public static final String DEFAULT_QUOTAAMOUNT = "";
    public static final String DEFAULT_QUOTACONTENT = "";
    public static final String DEFAULT_SIGNCONTRACTID = "";
    public static final String DEFAULT_SIGNID = "";
    public static final String DEFAULT_SMSCHECKCODE = "";
    public static final String DEFAULT_SOURCECHANNEL = "";
    public static final List<TransferOutChannelPB> DEFAULT_TRANSFEROUTCHANNELS;
    /**
     * These numbers repeat the tags in the annotations below. Only TAG_CARDQUOTACONTENT is used by
     * name in this class, as a case label in fillTagValue.
     */
    public static final int TAG_APPLYTIME = 24;
    public static final int TAG_ARRIVETYPEINFOLIST = 47;
    public static final int TAG_ARRIVINGTYPEINFOS = 46;
    public static final int TAG_ARRIVINGTYPES = 41;
    public static final int TAG_BANKID = 20;
    public static final int TAG_BANKNOTICE = 49;
    public static final int TAG_CARDBRAND = 17;
    public static final int TAG_CARDNO = 6;
    public static final int TAG_CARDNOHIDING = 7;
    public static final int TAG_CARDNOLAST4 = 10;
    public static final int TAG_CARDQUOTACONTENT = 50;
    public static final int TAG_CARDTYPE = 16;
    public static final int TAG_CERTNO = 13;
    public static final int TAG_CERTNOHIDING = 14;
    public static final int TAG_CERTTYPE = 12;
    public static final int TAG_EXTRAINFO = 25;
    public static final int TAG_FUNDTRANSFEROUTTIPINFO = 45;
    public static final int TAG_HOLDERNAME = 11;
    public static final int TAG_INSTID = 19;
    public static final int TAG_INSTLOGURL = 22;
    public static final int TAG_INSTNAME = 21;
    public static final int TAG_ISOWNER = 23;
    public static final int TAG_MOBILE = 15;
    public static final int TAG_PERTIMEAMOUNTSTRING = 44;
    public static final int TAG_QUOTAAMOUNT = 42;
    public static final int TAG_QUOTACONTENT = 43;
    public static final int TAG_SIGNCONTRACTID = 9;
    public static final int TAG_SIGNID = 8;
    public static final int TAG_SMSCHECKCODE = 26;
    public static final int TAG_SOURCECHANNEL = 18;
    public static final int TAG_TRANSFEROUTCHANNELS = 48;
    /**
     * Fields with no type attribute (extraInfo, fundTransferOutTipInfo and the four lists) hold
     * nested message types, while the others name a scalar datatype.
     */
    @ProtoField(tag = 24, type = Message.Datatype.STRING)
    public String applyTime;
    @ProtoField(label = Message.Label.REPEATED, tag = 47)
    public List<ArriveTypeInfoPB> arriveTypeInfoList;
    @ProtoField(label = Message.Label.REPEATED, tag = 46)
    public List<ArrivingTypeInfoPB> arrivingTypeInfos;
    @ProtoField(label = Message.Label.REPEATED, tag = 41)
    public List<ArrivingTypePB> arrivingTypes;
    @ProtoField(tag = 20, type = Message.Datatype.STRING)
    public String bankId;
    @ProtoField(tag = 49, type = Message.Datatype.STRING)
    public String bankNotice;
    @ProtoField(tag = 17, type = Message.Datatype.STRING)
    public String cardBrand;
    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public String cardNo;
    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public String cardNoHiding;
    @ProtoField(tag = 10, type = Message.Datatype.STRING)
    public String cardNoLast4;
    @ProtoField(tag = 50, type = Message.Datatype.STRING)
    public String cardQuotaContent;
    @ProtoField(tag = 16, type = Message.Datatype.STRING)
    public String cardType;
    @ProtoField(tag = 13, type = Message.Datatype.STRING)
    public String certNo;
    @ProtoField(tag = 14, type = Message.Datatype.STRING)
    public String certNoHiding;
    @ProtoField(tag = 12, type = Message.Datatype.STRING)
    public String certType;
    /**
     * A nested message rather than a string. The copy constructor shares this reference instead of
     * copying it.
     */
    @ProtoField(tag = 25)
    public MapStringString extraInfo;
    @ProtoField(tag = 45)
    public FundTransferOutTipInfoPB fundTransferOutTipInfo;
    @ProtoField(tag = 11, type = Message.Datatype.STRING)
    public String holderName;
    @ProtoField(tag = 19, type = Message.Datatype.STRING)
    public String instId;
    @ProtoField(tag = 22, type = Message.Datatype.STRING)
    public String instLogUrl;
    @ProtoField(tag = 21, type = Message.Datatype.STRING)
    public String instName;
    /**
     * A boxed Boolean, so it has three states: null when unset, true or false when set.
     */
    @ProtoField(tag = 23, type = Message.Datatype.BOOL)
    public Boolean isOwner;
    @ProtoField(tag = 15, type = Message.Datatype.STRING)
    public String mobile;
    @ProtoField(tag = 44, type = Message.Datatype.STRING)
    public String perTimeAmountString;
    @ProtoField(tag = 42, type = Message.Datatype.STRING)
    public String quotaAmount;
    @ProtoField(tag = 43, type = Message.Datatype.STRING)
    public String quotaContent;
    @ProtoField(tag = 9, type = Message.Datatype.STRING)
    public String signContractId;
    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public String signId;
    @ProtoField(tag = 26, type = Message.Datatype.STRING)
    public String smsCheckCode;
    @ProtoField(tag = 18, type = Message.Datatype.STRING)
    public String sourceChannel;
    /**
     * Like the other three repeated fields, it gets 1 rather than 0 in hashCode when null, and a
     * non-null list is hashed as a whole.
     */
    @ProtoField(label = Message.Label.REPEATED, tag = 48)
    public List<TransferOutChannelPB> transferOutChannels;

    static {
        // The four list defaults are set here instead of at the declaration. All four are empty
        // lists.
        DEFAULT_ARRIVINGTYPES = Collections.emptyList();
        DEFAULT_ARRIVINGTYPEINFOS = Collections.emptyList();
        DEFAULT_ARRIVETYPEINFOLIST = Collections.emptyList();
        DEFAULT_TRANSFEROUTCHANNELS = Collections.emptyList();
    }

    /**
     * Leaves every field null; a decoder or the caller sets them afterwards, for example through
     * fillTagValue.
     */
    public BankCardForTransferOutPB() {
    }

    /**
     * Makes a field-by-field copy of another instance. The four lists pass through Wire's copyOf,
     * while the strings, the Boolean and the two nested messages are shared by reference.
     */
    public BankCardForTransferOutPB(BankCardForTransferOutPB bankcardfortransferoutpb) {
        super();
        // A null source is allowed and gives the same all-null message as the no-argument
        // constructor.
        if (bankcardfortransferoutpb != null) {
            this.cardNo = bankcardfortransferoutpb.cardNo;
            this.cardNoHiding = bankcardfortransferoutpb.cardNoHiding;
            this.signId = bankcardfortransferoutpb.signId;
            this.signContractId = bankcardfortransferoutpb.signContractId;
            this.cardNoLast4 = bankcardfortransferoutpb.cardNoLast4;
            this.holderName = bankcardfortransferoutpb.holderName;
            this.certType = bankcardfortransferoutpb.certType;
            this.certNo = bankcardfortransferoutpb.certNo;
            this.certNoHiding = bankcardfortransferoutpb.certNoHiding;
            this.mobile = bankcardfortransferoutpb.mobile;
            this.cardType = bankcardfortransferoutpb.cardType;
            this.cardBrand = bankcardfortransferoutpb.cardBrand;
            this.sourceChannel = bankcardfortransferoutpb.sourceChannel;
            this.instId = bankcardfortransferoutpb.instId;
            this.bankId = bankcardfortransferoutpb.bankId;
            this.instName = bankcardfortransferoutpb.instName;
            this.instLogUrl = bankcardfortransferoutpb.instLogUrl;
            this.isOwner = bankcardfortransferoutpb.isOwner;
            this.applyTime = bankcardfortransferoutpb.applyTime;
            // extraInfo and fundTransferOutTipInfo are assigned directly, so a change made inside
            // either nested object shows in both the copy and the source.
            this.extraInfo = bankcardfortransferoutpb.extraInfo;
            this.smsCheckCode = bankcardfortransferoutpb.smsCheckCode;
            // copyOf gives the copy a list of its own, so later adding to or removing from the
            // source's list does not change this message.
            this.arrivingTypes = copyOf(bankcardfortransferoutpb.arrivingTypes);
            this.quotaAmount = bankcardfortransferoutpb.quotaAmount;
            this.quotaContent = bankcardfortransferoutpb.quotaContent;
            this.perTimeAmountString = bankcardfortransferoutpb.perTimeAmountString;
            this.fundTransferOutTipInfo = bankcardfortransferoutpb.fundTransferOutTipInfo;
            this.arrivingTypeInfos = copyOf(bankcardfortransferoutpb.arrivingTypeInfos);
            this.arriveTypeInfoList = copyOf(bankcardfortransferoutpb.arriveTypeInfoList);
            this.transferOutChannels = copyOf(bankcardfortransferoutpb.transferOutChannels);
            this.bankNotice = bankcardfortransferoutpb.bankNotice;
            this.cardQuotaContent = bankcardfortransferoutpb.cardQuotaContent;
        }
    }

    /**
     * Two messages are equal when every one of the 31 fields matches, compared pairwise through
     * Message's two-argument equals helper.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Also returns false for null. The class is final, so this instanceof check only admits
        // this exact type.
        if (!(obj instanceof BankCardForTransferOutPB)) {
            return false;
        }
        BankCardForTransferOutPB bankcardfortransferoutpb = (BankCardForTransferOutPB) obj;
        // The chain of && stops at the first field that differs. The comparison follows the same
        // field order as the copy constructor and hashCode, which keeps equals and hashCode
        // consistent: equal messages hash alike.
        return equals(this.cardNo, bankcardfortransferoutpb.cardNo) && equals(this.cardNoHiding, bankcardfortransferoutpb.cardNoHiding) && equals(this.signId, bankcardfortransferoutpb.signId) && equals(this.signContractId, bankcardfortransferoutpb.signContractId) && equals(this.cardNoLast4, bankcardfortransferoutpb.cardNoLast4) && equals(this.holderName, bankcardfortransferoutpb.holderName) && equals(this.certType, bankcardfortransferoutpb.certType) && equals(this.certNo, bankcardfortransferoutpb.certNo) && equals(this.certNoHiding, bankcardfortransferoutpb.certNoHiding) && equals(this.mobile, bankcardfortransferoutpb.mobile) && equals(this.cardType, bankcardfortransferoutpb.cardType) && equals(this.cardBrand, bankcardfortransferoutpb.cardBrand) && equals(this.sourceChannel, bankcardfortransferoutpb.sourceChannel) && equals(this.instId, bankcardfortransferoutpb.instId) && equals(this.bankId, bankcardfortransferoutpb.bankId) && equals(this.instName, bankcardfortransferoutpb.instName) && equals(this.instLogUrl, bankcardfortransferoutpb.instLogUrl) && equals(this.isOwner, bankcardfortransferoutpb.isOwner) && equals(this.applyTime, bankcardfortransferoutpb.applyTime) && equals(this.extraInfo, bankcardfortransferoutpb.extraInfo) && equals(this.smsCheckCode, bankcardfortransferoutpb.smsCheckCode) && equals(this.arrivingTypes, bankcardfortransferoutpb.arrivingTypes) && equals(this.quotaAmount, bankcardfortransferoutpb.quotaAmount) && equals(this.quotaContent, bankcardfortransferoutpb.quotaContent) && equals(this.perTimeAmountString, bankcardfortransferoutpb.perTimeAmountString) && equals(this.fundTransferOutTipInfo, bankcardfortransferoutpb.fundTransferOutTipInfo) && equals(this.arrivingTypeInfos, bankcardfortransferoutpb.arrivingTypeInfos) && equals(this.arriveTypeInfoList, bankcardfortransferoutpb.arriveTypeInfoList) && equals(this.transferOutChannels, bankcardfortransferoutpb.transferOutChannels) && equals(this.bankNotice, bankcardfortransferoutpb.bankNotice) && equals(this.cardQuotaContent, bankcardfortransferoutpb.cardQuotaContent);
    }

    /**
     * Sets the one field whose tag is i to obj and returns this, so calls can be chained. The cast
     * in each case throws ClassCastException if obj has the wrong type; for example, tag 23 needs
     * a Boolean, and a String there would fail.
     */
    public final BankCardForTransferOutPB fillTagValue(int i, Object obj) {
        switch (i) {
            case 6:
                this.cardNo = (String) obj;
                return this;
            case 7:
                this.cardNoHiding = (String) obj;
                return this;
            case 8:
                this.signId = (String) obj;
                return this;
            case 9:
                this.signContractId = (String) obj;
                return this;
            case 10:
                this.cardNoLast4 = (String) obj;
                return this;
            case 11:
                this.holderName = (String) obj;
                return this;
            case 12:
                this.certType = (String) obj;
                return this;
            case 13:
                this.certNo = (String) obj;
                return this;
            case 14:
                this.certNoHiding = (String) obj;
                return this;
            case 15:
                this.mobile = (String) obj;
                return this;
            case 16:
                this.cardType = (String) obj;
                return this;
            case 17:
                this.cardBrand = (String) obj;
                return this;
            case 18:
                this.sourceChannel = (String) obj;
                return this;
            case 19:
                this.instId = (String) obj;
                return this;
            case 20:
                this.bankId = (String) obj;
                return this;
            case 21:
                this.instName = (String) obj;
                return this;
            case 22:
                this.instLogUrl = (String) obj;
                return this;
            case 23:
                // isOwner is the only BOOL field, so case 23 is the only one that casts to
                // Boolean.
                this.isOwner = (Boolean) obj;
                return this;
            case 24:
                this.applyTime = (String) obj;
                return this;
            case 25:
                this.extraInfo = (MapStringString) obj;
                return this;
            case 26:
                this.smsCheckCode = (String) obj;
                return this;
            case 41:
                // The repeated fields (41, 46, 47, 48) are stored through immutableCopyOf, not
                // assigned as given. This is unlike the copy constructor, which uses copyOf.
                this.arrivingTypes = immutableCopyOf((List) obj);
                return this;
            case 42:
                this.quotaAmount = (String) obj;
                return this;
            case 43:
                this.quotaContent = (String) obj;
                return this;
            case 44:
                this.perTimeAmountString = (String) obj;
                return this;
            case 45:
                this.fundTransferOutTipInfo = (FundTransferOutTipInfoPB) obj;
                return this;
            case 46:
                this.arrivingTypeInfos = immutableCopyOf((List) obj);
                return this;
            case 47:
                this.arriveTypeInfoList = immutableCopyOf((List) obj);
                return this;
            case 48:
                this.transferOutChannels = immutableCopyOf((List) obj);
                return this;
            case 49:
                this.bankNotice = (String) obj;
                return this;
            // This is the constant 50, the same tag as the cardQuotaContent annotation. It is
            // written by name where the other cases use literals.
            case TAG_CARDQUOTACONTENT:
                this.cardQuotaContent = (String) obj;
                return this;
            // A tag with no field here, such as 1 or 30, is ignored and leaves the message
            // unchanged.
            default:
                return this;
        }
    }

    /**
     * Computes h = h * 37 + fieldHash over the fields in declaration order, starting from 0. A
     * null scalar or nested field adds 0, and a null list adds 1. The assignments between i and
     * hashCode only interleave these steps. For example, if cardNo hashes to 5 and cardNoHiding to
     * 7, then i = (0 * 37 + 5) * 37 = 185, and the running value is 7 + 185 = 192 before signId is
     * folded in.
     */
    @Override
    public final int hashCode() {
        // Reads the value cached by an earlier call. Zero means nothing is cached, so a message
        // whose hash works out to exactly 0 is recomputed on every call.
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            // hashCode is still 0 on this path, so the first product is 0 and only cardNo's hash
            // is carried forward.
            int i = ((hashCode * 37) + (this.cardNo != null ? this.cardNo.hashCode() : 0)) * 37;
            if (this.cardNoHiding != null) {
                hashCode = this.cardNoHiding.hashCode();
            } else {
                hashCode = 0;
            }
            hashCode = ((hashCode + i) * 37) + (this.signId != null ? this.signId.hashCode() : 0);
            hashCode = (((hashCode * 37) + (this.signContractId != null ? this.signContractId.hashCode() : 0)) * 37) + (this.cardNoLast4 != null ? this.cardNoLast4.hashCode() : 0);
            i = ((hashCode * 37) + (this.holderName != null ? this.holderName.hashCode() : 0)) * 37;
            if (this.certType != null) {
                hashCode = this.certType.hashCode();
            } else {
                hashCode = 0;
            }
            hashCode = ((hashCode + i) * 37) + (this.certNo != null ? this.certNo.hashCode() : 0);
            i = ((hashCode * 37) + (this.certNoHiding != null ? this.certNoHiding.hashCode() : 0)) * 37;
            if (this.mobile != null) {
                hashCode = this.mobile.hashCode();
            } else {
                hashCode = 0;
            }
            hashCode = ((hashCode + i) * 37) + (this.cardType != null ? this.cardType.hashCode() : 0);
            i = ((hashCode * 37) + (this.cardBrand != null ? this.cardBrand.hashCode() : 0)) * 37;
            if (this.sourceChannel != null) {
                hashCode = this.sourceChannel.hashCode();
            } else {
                hashCode = 0;
            }
            hashCode = ((hashCode + i) * 37) + (this.instId != null ? this.instId.hashCode() : 0);
            i = ((hashCode * 37) + (this.bankId != null ? this.bankId.hashCode() : 0)) * 37;
            if (this.instName != null) {
                hashCode = this.instName.hashCode();
            } else {
                hashCode = 0;
            }
            hashCode = ((hashCode + i) * 37) + (this.instLogUrl != null ? this.instLogUrl.hashCode() : 0);
            i = ((hashCode * 37) + (this.isOwner != null ? this.isOwner.hashCode() : 0)) * 37;
            if (this.applyTime != null) {
                hashCode = this.applyTime.hashCode();
            } else {
                hashCode = 0;
            }
            hashCode = ((hashCode + i) * 37) + (this.extraInfo != null ? this.extraInfo.hashCode() : 0);
            i = ((hashCode * 37) + (this.smsCheckCode != null ? this.smsCheckCode.hashCode() : 0)) * 37;
            // This is the first repeated field in the order. Its null case adds 1, so an unset
            // list and an empty list hash differently.
            if (this.arrivingTypes != null) {
                hashCode = this.arrivingTypes.hashCode();
            } else {
                hashCode = 1;
            }
            hashCode = ((hashCode + i) * 37) + (this.quotaAmount != null ? this.quotaAmount.hashCode() : 0);
            i = ((hashCode * 37) + (this.quotaContent != null ? this.quotaContent.hashCode() : 0)) * 37;
            if (this.perTimeAmountString != null) {
                hashCode = this.perTimeAmountString.hashCode();
            } else {
                hashCode = 0;
            }
            hashCode = ((hashCode + i) * 37) + (this.fundTransferOutTipInfo != null ? this.fundTransferOutTipInfo.hashCode() : 0);
            i = ((hashCode * 37) + (this.arrivingTypeInfos != null ? this.arrivingTypeInfos.hashCode() : 1)) * 37;
            if (this.arriveTypeInfoList != null) {
                hashCode = this.arriveTypeInfoList.hashCode();
            } else {
                hashCode = 1;
            }
            hashCode = ((hashCode + i) * 37) + (this.transferOutChannels != null ? this.transferOutChannels.hashCode() : 1);
            i = ((hashCode * 37) + (this.bankNotice != null ? this.bankNotice.hashCode() : 0)) * 37;
            if (this.cardQuotaContent != null) {
                hashCode = this.cardQuotaContent.hashCode();
            } else {
                hashCode = 0;
            }
            // Adds the last field, cardQuotaContent, to the running total. Integer overflow during
            // the multiplications wraps silently and is part of the result.
            hashCode += i;
            // Caches the value. Any field set after this point does not update the cached value,
            // so hashCode and equals can then disagree.
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
