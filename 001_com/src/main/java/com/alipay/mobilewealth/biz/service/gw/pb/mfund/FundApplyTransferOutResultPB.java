/*
 * Holds the server's reply to a request to move funds out, as a Wire protobuf message with public
 * fields. It carries a success flag and result text, form and password data, amounts and quota
 * texts, and the bank cards to choose from. Values come in one field at a time through
 * fillTagValue, which matches each protobuf tag number to one field. The copy constructor copies
 * another instance, equals compares all 21 fields, and hashCode combines them in tag order and
 * caches the result in the inherited hashCode field. Nested messages come from
 * PasswordTokenCreatorPB, BankCardForTransferOutPB and KeyValueEntryPB.
 */
package com.alipay.mobilewealth.biz.service.gw.pb.mfund;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class FundApplyTransferOutResultPB extends Message {
    public static final String DEFAULT_BALANCEQUOTADOC = "";
    public static final String DEFAULT_CANTRANFOUTAMOUNT = "";
    public static final String DEFAULT_CARDAVAIAMOUNT = "";
    public static final String DEFAULT_CARDQUOTADOC = "";
    public static final String DEFAULT_CARDTQLINK = "";
    public static final String DEFAULT_CARDTQMAINDOC = "";
    public static final String DEFAULT_CARDTQSECONDDOC = "";
    public static final String DEFAULT_FOLLOWACTION = "";
    public static final String DEFAULT_FORMTOKEN = "";
    public static final String DEFAULT_PASSWORDTYPE = "";
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final String DEFAULT_TOTALAMOUNT = "";
    public static final int TAG_BALANCEQUOTADOC = 14;
    public static final int TAG_CANTRANFOUTAMOUNT = 15;
    public static final int TAG_CARDAVAIAMOUNT = 18;
    public static final int TAG_CARDQUOTADOC = 10;
    public static final int TAG_CARDTQLINK = 21;
    public static final int TAG_CARDTQMAINDOC = 19;
    public static final int TAG_CARDTQSECONDDOC = 20;
    public static final int TAG_FOLLOWACTION = 6;
    public static final int TAG_FORMTOKEN = 7;
    public static final int TAG_PASSWORDTOKENCREATOR = 8;
    public static final int TAG_PASSWORDTYPE = 16;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RESULTVIEW = 4;
    public static final int TAG_SHOWTYPE = 5;
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_TOTALAMOUNT = 9;
    public static final int TAG_BANKCARDS = 11;
    public static final int TAG_BALANCEOPEN = 12;
    public static final int TAG_CARDOPEN = 13;
    public static final int TAG_EXTRAINFO = 17;

    /**
     * Each field stays null until a constructor copies it in or fillTagValue sets it. Nothing here
     * fills a field from its DEFAULT_ constant, so readers must handle null themselves.
     */
    @ProtoField(type = Datatype.BOOL, tag = 1)
    public Boolean success;
    @ProtoField(type = Datatype.STRING, tag = 2)
    public String resultCode;
    @ProtoField(type = Datatype.STRING, tag = 3)
    public String resultDesc;
    @ProtoField(type = Datatype.STRING, tag = 4)
    public String resultView;
    @ProtoField(type = Datatype.INT32, tag = 5)
    public Integer showType;
    @ProtoField(type = Datatype.STRING, tag = 6)
    public String followAction;
    @ProtoField(type = Datatype.STRING, tag = 7)
    public String formToken;
    @ProtoField(tag = 8)
    public PasswordTokenCreatorPB passwordTokenCreator;
    @ProtoField(type = Datatype.STRING, tag = 9)
    public String totalAmount;
    @ProtoField(type = Datatype.STRING, tag = 10)
    public String cardQuotaDoc;
    @ProtoField(type = Datatype.STRING, tag = 14)
    public String balanceQuotaDoc;
    @ProtoField(type = Datatype.STRING, tag = 15)
    public String canTranfOutAmount;
    @ProtoField(type = Datatype.STRING, tag = 16)
    public String passwordType;
    /**
     * Unlike the empty-string defaults above, these two are boxed values: false for success and 0
     * for showType. No field is set from them.
     */
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    public static final Integer DEFAULT_SHOWTYPE = Integer.valueOf(0);
    /**
     * A repeated field. It is read as a whole list, and fillTagValue replaces it through
     * immutableCopyOf rather than adding one element at a time.
     */
    @ProtoField(label = Label.REPEATED, tag = 11)
    public List<BankCardForTransferOutPB> bankCards;
    @ProtoField(type = Datatype.BOOL, tag = 12)
    public Boolean balanceOpen;
    @ProtoField(type = Datatype.BOOL, tag = 13)
    public Boolean cardOpen;
    @ProtoField(label = Label.REPEATED, tag = 17)
    public List<KeyValueEntryPB> extraInfo;
    @ProtoField(type = Datatype.STRING, tag = 18)
    public String cardAvaiAmount;
    @ProtoField(type = Datatype.STRING, tag = 19)
    public String cardTqMainDoc;
    @ProtoField(type = Datatype.STRING, tag = 20)
    public String cardTqSecondDoc;
    @ProtoField(type = Datatype.STRING, tag = 21)
    public String cardTqLink;
    
    public static final List<BankCardForTransferOutPB> DEFAULT_BANKCARDS = Collections.emptyList();
    /**
     * The two open flags default to true while success defaults to false. Callers that fall back
     * to these constants for a missing flag will therefore treat both channels as open.
     */
    public static final Boolean DEFAULT_BALANCEOPEN = Boolean.valueOf(true);
    public static final Boolean DEFAULT_CARDOPEN = Boolean.valueOf(true);
    public static final List<KeyValueEntryPB> DEFAULT_EXTRAINFO = Collections.emptyList();

    /**
     * Copy constructor. A null argument gives an instance with every field null, the same as the
     * no-argument constructor.
     */
    public FundApplyTransferOutResultPB(FundApplyTransferOutResultPB message) {
        super();
        if (message == null) {
            return;
        }
        this.success = message.success;
        this.resultCode = message.resultCode;
        this.resultDesc = message.resultDesc;
        this.resultView = message.resultView;
        this.showType = message.showType;
        this.followAction = message.followAction;
        this.formToken = message.formToken;
        // The nested message is assigned by reference, so the copy and the source share one
        // PasswordTokenCreatorPB object.
        this.passwordTokenCreator = message.passwordTokenCreator;
        this.totalAmount = message.totalAmount;
        this.cardQuotaDoc = message.cardQuotaDoc;
        // The two repeated fields go through the inherited copyOf instead of plain assignment,
        // unlike every scalar and nested-message field.
        this.bankCards = copyOf(message.bankCards);
        this.balanceOpen = message.balanceOpen;
        this.cardOpen = message.cardOpen;
        this.balanceQuotaDoc = message.balanceQuotaDoc;
        this.canTranfOutAmount = message.canTranfOutAmount;
        this.passwordType = message.passwordType;
        this.extraInfo = copyOf(message.extraInfo);
        this.cardAvaiAmount = message.cardAvaiAmount;
        this.cardTqMainDoc = message.cardTqMainDoc;
        this.cardTqSecondDoc = message.cardTqSecondDoc;
        this.cardTqLink = message.cardTqLink;
    }

    public FundApplyTransferOutResultPB() {
        
    }

    /**
     * Because the class is final, the instanceof check only accepts this exact type. Fields are
     * then compared in pairs with the inherited two-argument equals, in tag order 1 to 21. The
     * first pair that differs returns false.
     */
    public final boolean equals(Object obj) {
        boolean result = true;
        if (obj != this) {
            if (!(obj instanceof FundApplyTransferOutResultPB)) {
                return false;
            }
            FundApplyTransferOutResultPB fundApplyTransferOutResultPB = (FundApplyTransferOutResultPB) obj;
            // The first three comparisons are grouped inside one negation and the rest each have
            // their own negation. Either way the whole test is true as soon as any of the 21 pairs
            // differs.
            if (!((equals(this.success, fundApplyTransferOutResultPB.success) && equals(this.resultCode, fundApplyTransferOutResultPB.resultCode)) && equals(this.resultDesc, fundApplyTransferOutResultPB.resultDesc)) || !equals(this.resultView, fundApplyTransferOutResultPB.resultView) || !equals(this.showType, fundApplyTransferOutResultPB.showType) || !equals(this.followAction, fundApplyTransferOutResultPB.followAction) || !equals(this.formToken, fundApplyTransferOutResultPB.formToken) || !equals(this.passwordTokenCreator, fundApplyTransferOutResultPB.passwordTokenCreator) || !equals(this.totalAmount, fundApplyTransferOutResultPB.totalAmount) || !equals(this.cardQuotaDoc, fundApplyTransferOutResultPB.cardQuotaDoc) || !equals(this.bankCards, fundApplyTransferOutResultPB.bankCards) || !equals(this.balanceOpen, fundApplyTransferOutResultPB.balanceOpen) || !equals(this.cardOpen, fundApplyTransferOutResultPB.cardOpen) || !equals(this.balanceQuotaDoc, fundApplyTransferOutResultPB.balanceQuotaDoc) || !equals(this.canTranfOutAmount, fundApplyTransferOutResultPB.canTranfOutAmount) || !equals(this.passwordType, fundApplyTransferOutResultPB.passwordType) || !equals(this.extraInfo, fundApplyTransferOutResultPB.extraInfo) || !equals(this.cardAvaiAmount, fundApplyTransferOutResultPB.cardAvaiAmount) || !equals(this.cardTqMainDoc, fundApplyTransferOutResultPB.cardTqMainDoc) || !equals(this.cardTqSecondDoc, fundApplyTransferOutResultPB.cardTqSecondDoc) || !equals(this.cardTqLink, fundApplyTransferOutResultPB.cardTqLink)) {
                return false;
            }
        }
        return result;
    }

    /**
     * Stores one decoded value under its protobuf tag and returns this, so calls can be chained. A
     * tag outside 1 to 21 matches no case and is ignored. A value of the wrong type for its tag
     * throws ClassCastException at the cast.
     */
    public final FundApplyTransferOutResultPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.success = (Boolean) value;
                break;
            case 2:
                this.resultCode = (String) value;
                break;
            case 3:
                this.resultDesc = (String) value;
                break;
            case 4:
                this.resultView = (String) value;
                break;
            case 5:
                this.showType = (Integer) value;
                break;
            case 6:
                this.followAction = (String) value;
                break;
            case 7:
                this.formToken = (String) value;
                break;
            case 8:
                this.passwordTokenCreator = (PasswordTokenCreatorPB) value;
                break;
            case 9:
                this.totalAmount = (String) value;
                break;
            case 10:
                this.cardQuotaDoc = (String) value;
                break;
            case 11:
                // The list value is stored through immutableCopyOf, so later changes to the
                // caller's list do not reach bankCards. The same holds for extraInfo under tag 17.
                this.bankCards = immutableCopyOf((List) value);
                break;
            case 12:
                this.balanceOpen = (Boolean) value;
                break;
            case 13:
                this.cardOpen = (Boolean) value;
                break;
            case 14:
                this.balanceQuotaDoc = (String) value;
                break;
            case 15:
                this.canTranfOutAmount = (String) value;
                break;
            case 16:
                this.passwordType = (String) value;
                break;
            case 17:
                this.extraInfo = immutableCopyOf((List) value);
                break;
            case 18:
                this.cardAvaiAmount = (String) value;
                break;
            case 19:
                this.cardTqMainDoc = (String) value;
                break;
            case 20:
                this.cardTqSecondDoc = (String) value;
                break;
            case 21:
                this.cardTqLink = (String) value;
                break;
        }
        return this;
    }

    /**
     * Uses the inherited hashCode field as a cache, where 0 means not computed yet. The cache is
     * never reset, so changes made after the first call through the public fields or fillTagValue
     * do not affect the returned value. A hash that happens to come out as 0 is computed again on
     * every call.
     */
    public final int hashCode() {
        int cardTqLinkHash = 0;
        int result = this.hashCode;
        if (result == 0) {
            int hashCode;
            // Starts at 1, not 0, because a null repeated field contributes 1 while a null scalar
            // or message field contributes 0.
            int extraInfoHash = 1;
            if (this.success != null) {
                hashCode = this.success.hashCode();
            } else {
                hashCode = 0;
            }
            int hashCode2;
            if (this.resultCode != null) {
                hashCode2 = this.resultCode.hashCode();
            } else {
                hashCode2 = 0;
            }
            int hashCode3;
            if (this.resultDesc != null) {
                hashCode3 = this.resultDesc.hashCode();
            } else {
                hashCode3 = 0;
            }
            int hashCode4;
            if (this.resultView != null) {
                hashCode4 = this.resultView.hashCode();
            } else {
                hashCode4 = 0;
            }
            int hashCode5;
            if (this.showType != null) {
                hashCode5 = this.showType.hashCode();
            } else {
                hashCode5 = 0;
            }
            int hashCode6;
            if (this.followAction != null) {
                hashCode6 = this.followAction.hashCode();
            } else {
                hashCode6 = 0;
            }
            int hashCode7;
            if (this.formToken != null) {
                hashCode7 = this.formToken.hashCode();
            } else {
                hashCode7 = 0;
            }
            int hashCode8;
            if (this.passwordTokenCreator != null) {
                hashCode8 = this.passwordTokenCreator.hashCode();
            } else {
                hashCode8 = 0;
            }
            int hashCode9;
            if (this.totalAmount != null) {
                hashCode9 = this.totalAmount.hashCode();
            } else {
                hashCode9 = 0;
            }
            int hashCode10;
            if (this.cardQuotaDoc != null) {
                hashCode10 = this.cardQuotaDoc.hashCode();
            } else {
                hashCode10 = 0;
            }
            int hashCode11;
            if (this.bankCards != null) {
                hashCode11 = this.bankCards.hashCode();
            } else {
                // A null bankCards list contributes 1, matching the starting value of
                // extraInfoHash for the other repeated field.
                hashCode11 = 1;
            }
            int hashCode12;
            if (this.balanceOpen != null) {
                hashCode12 = this.balanceOpen.hashCode();
            } else {
                hashCode12 = 0;
            }
            int hashCode13;
            if (this.cardOpen != null) {
                hashCode13 = this.cardOpen.hashCode();
            } else {
                hashCode13 = 0;
            }
            int hashCode14;
            if (this.balanceQuotaDoc != null) {
                hashCode14 = this.balanceQuotaDoc.hashCode();
            } else {
                hashCode14 = 0;
            }
            int hashCode15;
            if (this.canTranfOutAmount != null) {
                hashCode15 = this.canTranfOutAmount.hashCode();
            } else {
                hashCode15 = 0;
            }
            int hashCode16;
            if (this.passwordType != null) {
                hashCode16 = this.passwordType.hashCode();
            } else {
                hashCode16 = 0;
            }
            if (this.extraInfo != null) {
                extraInfoHash = this.extraInfo.hashCode();
            }
            int hashCode17;
            if (this.cardAvaiAmount != null) {
                hashCode17 = this.cardAvaiAmount.hashCode();
            } else {
                hashCode17 = 0;
            }
            int hashCode18;
            if (this.cardTqMainDoc != null) {
                hashCode18 = this.cardTqMainDoc.hashCode();
            } else {
                hashCode18 = 0;
            }
            int hashCode19;
            if (this.cardTqSecondDoc != null) {
                hashCode19 = this.cardTqSecondDoc.hashCode();
            } else {
                hashCode19 = 0;
            }
            if (this.cardTqLink != null) {
                cardTqLinkHash = this.cardTqLink.hashCode();
            }
            // Combines the 21 parts in tag order as h1*37^20 + h2*37^19 + ... + h21, with int
            // overflow wrapping. For example, if only extraInfo is null and every other part is 0,
            // the result is 1*37^4 = 1874161. Once bankCards is null too, the 37^10 term overflows
            // and wraps.
            result = ((((((((((((((((((((((((((((((((((((((hashCode * 37) + hashCode2) * 37) + hashCode3) * 37) + hashCode4) * 37) + hashCode5) * 37) + hashCode6) * 37) + hashCode7) * 37) + hashCode8) * 37) + hashCode9) * 37) + hashCode10) * 37) + hashCode11) * 37) + hashCode12) * 37) + hashCode13) * 37) + hashCode14) * 37) + hashCode15) * 37) + hashCode16) * 37 + extraInfoHash) * 37) + hashCode17) * 37) + hashCode18) * 37) + hashCode19) * 37) + cardTqLinkHash;
            this.hashCode = result;
        }
        return result;
    }
}
