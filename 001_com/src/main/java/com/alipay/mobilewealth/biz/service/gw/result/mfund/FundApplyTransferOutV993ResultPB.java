/*
 * Holds a transfer-out application result as a Wire protobuf message with 22 public fields, each
 * bound by @ProtoField to a tag that is also kept in a TAG_ constant. fillTagValue writes one
 * field per call, chosen by tag, and returns the instance so calls can chain. The copy constructor
 * takes all fields from another instance. equals and hashCode read the same 22 fields in the same
 * order. hashCode caches its result in the inherited hashCode field, so every field should be set
 * before the first hashCode call.
 */
package com.alipay.mobilewealth.biz.service.gw.result.mfund;

import com.alipay.mobilewealth.common.service.facade.result.pwd.PasswordTokenCreatorPB;
import com.alipay.mobilewealth.core.model.models.mfund.BankCardForTransferOutV993PB;
import com.alipay.mobilewealth.core.model.models.mfund.DialogGuideInfoPB;
import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class FundApplyTransferOutV993ResultPB extends Message {
    /**
     * Neither constructor nor fillTagValue writes these DEFAULT_ values into the fields; a field
     * that was never set stays null, and equals and hashCode see null, not the default.
     */
    public static final String DEFAULT_AVAILABLEAMOUNT = "";
    /**
     * DEFAULT_BALANCEOPEN, DEFAULT_BANKCARDS, DEFAULT_CARDOPEN, DEFAULT_SFOENABLE and
     * DEFAULT_SECURITYVERIFYENABLE have no initializer here; the static block below assigns them.
     */
    public static final Boolean DEFAULT_BALANCEOPEN;
    public static final String DEFAULT_BALANCEQUOTADOC = "";
    public static final List<BankCardForTransferOutV993PB> DEFAULT_BANKCARDS;
    public static final String DEFAULT_CANTRANFOUTAMOUNT = "";
    public static final String DEFAULT_CARDAVAIAMOUNT = "";
    public static final String DEFAULT_CARDBOTTOMTIPS = "";
    public static final Boolean DEFAULT_CARDOPEN;
    public static final String DEFAULT_CARDTIPS = "";
    public static final String DEFAULT_FOLLOWACTION = "";
    public static final String DEFAULT_FORMTOKEN = "";
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final Boolean DEFAULT_SECURITYVERIFYENABLE;
    public static final String DEFAULT_SECURITYVERIFYID = "";
    public static final Boolean DEFAULT_SFOENABLE;
    public static final Integer DEFAULT_SHOWTYPE = 0;
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final int TAG_AVAILABLEAMOUNT = 31;
    public static final int TAG_BALANCEOPEN = 33;
    public static final int TAG_BALANCEQUOTADOC = 35;
    public static final int TAG_BANKCARDS = 32;
    public static final int TAG_CANTRANFOUTAMOUNT = 36;
    public static final int TAG_CARDAVAIAMOUNT = 37;
    public static final int TAG_CARDBOTTOMTIPS = 39;
    public static final int TAG_CARDOPEN = 34;
    public static final int TAG_CARDTIPS = 40;
    public static final int TAG_CARDTIPSGUIDEINFO = 41;
    public static final int TAG_EXTRAINFO = 15;
    public static final int TAG_FOLLOWACTION = 12;
    public static final int TAG_FORMTOKEN = 14;
    public static final int TAG_PASSWORDTOKENCREATOR = 13;
    public static final int TAG_RESULTCODE = 7;
    public static final int TAG_RESULTDESC = 8;
    public static final int TAG_RESULTVIEW = 9;
    public static final int TAG_SECURITYVERIFYENABLE = 42;
    public static final int TAG_SECURITYVERIFYID = 16;
    public static final int TAG_SFOENABLE = 38;
    public static final int TAG_SHOWTYPE = 10;
    public static final int TAG_SUCCESS = 6;
    @ProtoField(tag = 31, type = Message.Datatype.STRING)
    public String availableAmount;
    @ProtoField(tag = 33, type = Message.Datatype.BOOL)
    public Boolean balanceOpen;
    @ProtoField(tag = 35, type = Message.Datatype.STRING)
    public String balanceQuotaDoc;
    /**
     * The only repeated field, and the only one that the copy constructor and fillTagValue pass
     * through a helper (copyOf, immutableCopyOf) instead of storing the incoming reference as it
     * is.
     */
    @ProtoField(label = Message.Label.REPEATED, tag = 32)
    public List<BankCardForTransferOutV993PB> bankCards;
    @ProtoField(tag = 36, type = Message.Datatype.STRING)
    public String canTranfOutAmount;
    @ProtoField(tag = 37, type = Message.Datatype.STRING)
    public String cardAvaiAmount;
    @ProtoField(tag = 39, type = Message.Datatype.STRING)
    public String cardBottomTips;
    @ProtoField(tag = 34, type = Message.Datatype.BOOL)
    public Boolean cardOpen;
    @ProtoField(tag = 40, type = Message.Datatype.STRING)
    public String cardTips;
    @ProtoField(tag = 41)
    public DialogGuideInfoPB cardTipsGuideInfo;
    /**
     * A nested message type rather than a Java Map, so equals and hashCode reach it through its
     * own equals and hashCode.
     */
    @ProtoField(tag = 15)
    public MapStringString extraInfo;
    @ProtoField(tag = 12, type = Message.Datatype.STRING)
    public String followAction;
    @ProtoField(tag = 14, type = Message.Datatype.STRING)
    public String formToken;
    @ProtoField(tag = 13)
    public PasswordTokenCreatorPB passwordTokenCreator;
    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public String resultCode;
    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public String resultDesc;
    @ProtoField(tag = 9, type = Message.Datatype.STRING)
    public String resultView;
    @ProtoField(tag = 42, type = Message.Datatype.BOOL)
    public Boolean securityVerifyEnable;
    @ProtoField(tag = 16, type = Message.Datatype.STRING)
    public String securityVerifyId;
    @ProtoField(tag = 38, type = Message.Datatype.BOOL)
    public Boolean sfoEnable;
    @ProtoField(tag = 10, type = Message.Datatype.INT32)
    public Integer showType;
    @ProtoField(tag = 6, type = Message.Datatype.BOOL)
    public Boolean success;

    static {
        // One Boolean true is shared by the balanceOpen and cardOpen defaults, while sfoEnable and
        // securityVerifyEnable default to false.
        Boolean valueOf = Boolean.valueOf(true);
        DEFAULT_BALANCEOPEN = valueOf;
        DEFAULT_BANKCARDS = Collections.emptyList();
        DEFAULT_CARDOPEN = valueOf;
        DEFAULT_SFOENABLE = Boolean.valueOf(false);
        DEFAULT_SECURITYVERIFYENABLE = Boolean.valueOf(false);
    }

    /**
     * Leaves every field null; values arrive later through fillTagValue or by direct assignment to
     * the public fields.
     */
    public FundApplyTransferOutV993ResultPB() {
    }

    /**
     * Takes all 22 fields from builder; a null builder yields the same all-null state as the
     * no-argument constructor. Apart from bankCards, fields are assigned directly, so nested
     * messages such as passwordTokenCreator, extraInfo and cardTipsGuideInfo are shared by the two
     * instances. builder's cached hash is not copied, so this instance computes its own.
     */
    public FundApplyTransferOutV993ResultPB(FundApplyTransferOutV993ResultPB builder) {
        super();
        if (builder != null) {
            this.success = builder.success;
            this.resultCode = builder.resultCode;
            this.resultDesc = builder.resultDesc;
            this.resultView = builder.resultView;
            this.showType = builder.showType;
            this.followAction = builder.followAction;
            this.passwordTokenCreator = builder.passwordTokenCreator;
            this.formToken = builder.formToken;
            this.extraInfo = builder.extraInfo;
            this.securityVerifyId = builder.securityVerifyId;
            this.availableAmount = builder.availableAmount;
            this.bankCards = copyOf(builder.bankCards);
            this.balanceOpen = builder.balanceOpen;
            this.cardOpen = builder.cardOpen;
            this.balanceQuotaDoc = builder.balanceQuotaDoc;
            this.canTranfOutAmount = builder.canTranfOutAmount;
            this.cardAvaiAmount = builder.cardAvaiAmount;
            this.sfoEnable = builder.sfoEnable;
            this.cardBottomTips = builder.cardBottomTips;
            this.cardTips = builder.cardTips;
            this.cardTipsGuideInfo = builder.cardTipsGuideInfo;
            this.securityVerifyEnable = builder.securityVerifyEnable;
        }
    }

    /**
     * True for the same object, or for another instance of this final class whose 22 fields each
     * match under the inherited two-argument equals helper; the cached hash is not consulted.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FundApplyTransferOutV993ResultPB)) {
            return false;
        }
        FundApplyTransferOutV993ResultPB other = (FundApplyTransferOutV993ResultPB) obj;
        // Any field added to the message must also be added here, in hashCode, in fillTagValue and
        // in the copy constructor, or equal messages could hash differently or lose the field on
        // copy.
        if (equals(this.success, other.success) && equals(this.resultCode, other.resultCode) && equals(this.resultDesc, other.resultDesc) && equals(this.resultView, other.resultView) && equals(this.showType, other.showType) && equals(this.followAction, other.followAction) && equals(this.passwordTokenCreator, other.passwordTokenCreator) && equals(this.formToken, other.formToken) && equals(this.extraInfo, other.extraInfo) && equals(this.securityVerifyId, other.securityVerifyId) && equals(this.availableAmount, other.availableAmount) && equals(this.bankCards, other.bankCards) && equals(this.balanceOpen, other.balanceOpen) && equals(this.cardOpen, other.cardOpen) && equals(this.balanceQuotaDoc, other.balanceQuotaDoc) && equals(this.canTranfOutAmount, other.canTranfOutAmount) && equals(this.cardAvaiAmount, other.cardAvaiAmount) && equals(this.sfoEnable, other.sfoEnable) && equals(this.cardBottomTips, other.cardBottomTips) && equals(this.cardTips, other.cardTips) && equals(this.cardTipsGuideInfo, other.cardTipsGuideInfo) && equals(this.securityVerifyEnable, other.securityVerifyEnable)) {
            return true;
        }
        return false;
    }

    /**
     * Stores value in the field whose tag matches and returns this for chaining. value must
     * already have that field's Java type, or the cast throws ClassCastException; null is stored
     * as null. Tags without a case, such as 11 or 17 to 30, fall through the switch and change
     * nothing.
     */
    public final FundApplyTransferOutV993ResultPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 6:
                this.success = (Boolean) value;
                break;
            case 7:
                this.resultCode = (String) value;
                break;
            case 8:
                this.resultDesc = (String) value;
                break;
            case 9:
                this.resultView = (String) value;
                break;
            case 10:
                this.showType = (Integer) value;
                break;
            case 12:
                this.followAction = (String) value;
                break;
            case 13:
                this.passwordTokenCreator = (PasswordTokenCreatorPB) value;
                break;
            case 14:
                this.formToken = (String) value;
                break;
            case 15:
                this.extraInfo = (MapStringString) value;
                break;
            case 16:
                this.securityVerifyId = (String) value;
                break;
            case 31:
                this.availableAmount = (String) value;
                break;
            case 32:
                // The only case that stores the result of immutableCopyOf rather than the cast
                // value; the cast is to a raw List, so element types are not checked at this
                // point.
                this.bankCards = immutableCopyOf((List) value);
                break;
            case 33:
                this.balanceOpen = (Boolean) value;
                break;
            case 34:
                this.cardOpen = (Boolean) value;
                break;
            case 35:
                this.balanceQuotaDoc = (String) value;
                break;
            case 36:
                this.canTranfOutAmount = (String) value;
                break;
            case 37:
                this.cardAvaiAmount = (String) value;
                break;
            case 38:
                this.sfoEnable = (Boolean) value;
                break;
            case 39:
                this.cardBottomTips = (String) value;
                break;
            case 40:
                this.cardTips = (String) value;
                break;
            case 41:
                this.cardTipsGuideInfo = (DialogGuideInfoPB) value;
                break;
            case 42:
                this.securityVerifyEnable = (Boolean) value;
                break;
        }
        return this;
    }

    /**
     * Folds the 22 fields into one int in the same order as equals, multiplying the running total
     * by 37 before adding each field's hash. A null field adds 0, except bankCards, which adds 1.
     * Overflow wraps silently, as int arithmetic does in Java.
     */
    public final int hashCode() {
        int hashCode;
        int hashCode2;
        int hashCode3;
        int hashCode4;
        int hashCode5;
        int hashCode6;
        int hashCode7;
        int hashCode8;
        int hashCode9;
        int hashCode10;
        int hashCode11;
        int hashCode12;
        int hashCode13;
        int hashCode14;
        int hashCode15;
        int hashCode16;
        int cardAvaiAmountHash;
        // 0 stands for not yet computed, so a message whose hash really is 0 recomputes it on
        // every call. Nothing here resets the cache when a field changes, including through
        // fillTagValue, so field values should be final before the first call.
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        Boolean successValue = this.success;
        if (successValue != null) {
            hashCode = successValue.hashCode();
        } else {
            hashCode = 0;
        }
        String resultCodeValue = this.resultCode;
        if (resultCodeValue != null) {
            hashCode2 = resultCodeValue.hashCode();
        } else {
            hashCode2 = 0;
        }
        String resultDescValue = this.resultDesc;
        if (resultDescValue != null) {
            hashCode3 = resultDescValue.hashCode();
        } else {
            hashCode3 = 0;
        }
        String resultViewValue = this.resultView;
        if (resultViewValue != null) {
            hashCode4 = resultViewValue.hashCode();
        } else {
            hashCode4 = 0;
        }
        Integer showTypeValue = this.showType;
        if (showTypeValue != null) {
            hashCode5 = showTypeValue.hashCode();
        } else {
            hashCode5 = 0;
        }
        String followActionValue = this.followAction;
        if (followActionValue != null) {
            hashCode6 = followActionValue.hashCode();
        } else {
            hashCode6 = 0;
        }
        PasswordTokenCreatorPB passwordTokenCreatorPB = this.passwordTokenCreator;
        if (passwordTokenCreatorPB != null) {
            hashCode7 = passwordTokenCreatorPB.hashCode();
        } else {
            hashCode7 = 0;
        }
        String formTokenValue = this.formToken;
        if (formTokenValue != null) {
            hashCode8 = formTokenValue.hashCode();
        } else {
            hashCode8 = 0;
        }
        MapStringString mapStringString = this.extraInfo;
        if (mapStringString != null) {
            hashCode9 = mapStringString.hashCode();
        } else {
            hashCode9 = 0;
        }
        String securityVerifyIdValue = this.securityVerifyId;
        if (securityVerifyIdValue != null) {
            hashCode10 = securityVerifyIdValue.hashCode();
        } else {
            hashCode10 = 0;
        }
        String availableAmountValue = this.availableAmount;
        if (availableAmountValue != null) {
            hashCode11 = availableAmountValue.hashCode();
        } else {
            hashCode11 = 0;
        }
        List<BankCardForTransferOutV993PB> list = this.bankCards;
        if (list != null) {
            hashCode12 = list.hashCode();
        } else {
            // A null list adds 1, which is also the List hash of an empty list, so a message with
            // no cards hashes alike whether bankCards is null or empty.
            hashCode12 = 1;
        }
        Boolean balanceOpenValue = this.balanceOpen;
        if (balanceOpenValue != null) {
            hashCode13 = balanceOpenValue.hashCode();
        } else {
            hashCode13 = 0;
        }
        Boolean cardOpenValue = this.cardOpen;
        if (cardOpenValue != null) {
            hashCode14 = cardOpenValue.hashCode();
        } else {
            hashCode14 = 0;
        }
        String balanceQuotaDocValue = this.balanceQuotaDoc;
        if (balanceQuotaDocValue != null) {
            hashCode15 = balanceQuotaDocValue.hashCode();
        } else {
            hashCode15 = 0;
        }
        String canTranfOutAmountValue = this.canTranfOutAmount;
        if (canTranfOutAmountValue != null) {
            hashCode16 = canTranfOutAmountValue.hashCode();
        } else {
            hashCode16 = 0;
        }
        String cardAvaiAmountValue = this.cardAvaiAmount;
        if (cardAvaiAmountValue != null) {
            cardAvaiAmountHash = cardAvaiAmountValue.hashCode();
        } else {
            cardAvaiAmountHash = 0;
        }
        Boolean sfoEnableValue = this.sfoEnable;
        // Folds the first 17 fields in one expression. Reading outward from success, each later
        // field is added after one more *37, so success ends up multiplied by 37 seventeen times.
        // The trailing *37 opens the slot that sfoEnable's hash fills next.
        int hashCode17 = (((hashCode16 + ((hashCode15 + ((hashCode14 + ((hashCode13 + ((hashCode12 + ((hashCode11 + ((hashCode10 + ((hashCode9 + ((hashCode8 + ((hashCode7 + ((hashCode6 + ((hashCode5 + ((hashCode4 + ((hashCode3 + ((hashCode2 + (hashCode * 37)) * 37)) * 37)) * 37)) * 37)) * 37)) * 37)) * 37)) * 37)) * 37)) * 37)) * 37)) * 37)) * 37)) * 37)) * 37) + cardAvaiAmountHash) * 37;
        int hashCode18 = 0;
        if (sfoEnableValue != null) {
            hashCode18 = sfoEnableValue.hashCode();
        }
        // Continues the same fold over sfoEnable, cardBottomTips, cardTips and cardTipsGuideInfo,
        // each added after one more *37.
        int result = ((((((hashCode18 + hashCode17) * 37) + (this.cardBottomTips != null ? this.cardBottomTips.hashCode() : 0)) * 37) + (this.cardTips != null ? this.cardTips.hashCode() : 0)) * 37) + (this.cardTipsGuideInfo != null ? this.cardTipsGuideInfo.hashCode() : 0);
        int securityVerifyEnableHash = 0;
        if (this.securityVerifyEnable != null) {
            securityVerifyEnableHash = this.securityVerifyEnable.hashCode();
        }
        // Example: with every field null, only bankCards' 1 is nonzero. It is added twelfth and
        // multiplied by 37 ten more times, giving 37^10 wrapped to int, which is odd and therefore
        // never 0, so it does get cached.
        int result2 = (result * 37) + securityVerifyEnableHash;
        // Stores the hash in the inherited cache so later calls return it without recomputing.
        this.hashCode = result2;
        return result2;
    }

}
