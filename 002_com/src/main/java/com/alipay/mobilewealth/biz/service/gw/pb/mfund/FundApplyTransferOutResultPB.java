/*
 * Holds a message of 21 optional fields on the Wire Message base: result flags and codes, texts,
 * amounts, a nested password token creator and two lists. fillTagValue sets one field per call
 * from a tag number and a value. The copy constructor clones another instance field by field.
 * equals compares all 21 fields, and hashCode folds the same 21 fields into a value cached in the
 * inherited hashCode field, so every field should be set before the first hashCode call.
 */
package com.alipay.mobilewealth.biz.service.gw.pb.mfund;

import com.squareup.wire.Message;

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
    /**
     * Each TAG_ constant is the field number that fillTagValue switches on, but the case labels
     * there are written as literals, so a renumbered tag must be changed in both places. Tags run
     * 1 to 21 with no gaps, and hashCode and equals visit the fields in that tag order.
     */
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
    public static final int TAG_TOTALAMOUNT = 9;
    public static final int TAG_EXTRAINFO = 17;
    public static final int TAG_BANKCARDS = 11;
    public static final int TAG_BALANCEOPEN = 12;
    public static final int TAG_CARDOPEN = 13;
    public static final int TAG_SUCCESS = 1;

    /**
     * These defaults are not assigned to the fields, which start null. A null field and one
     * holding its default value therefore differ under equals and hashCode, for example success
     * null versus false.
     */
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final Integer DEFAULT_SHOWTYPE = 0;
    public static final List DEFAULT_BANKCARDS = Collections.emptyList();
    public static final Boolean DEFAULT_BALANCEOPEN = true;
    public static final Boolean DEFAULT_CARDOPEN = true;
    public static final List DEFAULT_EXTRAINFO = Collections.emptyList();

    /**
     * Fields are public and mutable, but hashCode keeps its first nonzero result. A field changed
     * after hashing leaves the cached hash out of step with equals, so fill the object fully
     * before it is hashed or put in a hash-based collection.
     */
    public List bankCards;
    public Boolean balanceOpen;
    public String balanceQuotaDoc;
    public String canTranfOutAmount;
    public String cardAvaiAmount;
    public String cardQuotaDoc;
    public Boolean cardOpen;
    public String cardTqLink;
    public String cardTqMainDoc;
    public String cardTqSecondDoc;
    public String followAction;
    public String formToken;
    /**
     * Held by reference, and the copy constructor shares this object with its source rather than
     * cloning it.
     */
    public PasswordTokenCreatorPB passwordTokenCreator;
    public String passwordType;
    public String resultCode;
    public String resultDesc;
    public String resultView;
    public Integer showType;
    public String totalAmount;
    public List extraInfo;
    public Boolean success;

    public FundApplyTransferOutResultPB() {
    }

    /**
     * A null argument leaves every field null. The two list fields go through copyOf, and the rest
     * are plain reference assignments. Strings and boxed values cannot change, so of those only
     * passwordTokenCreator stays shared with the source.
     */
    public FundApplyTransferOutResultPB(FundApplyTransferOutResultPB parbundle) {
        super();
        if (parbundle != null) {
            this.success = parbundle.success;
            this.resultCode = parbundle.resultCode;
            this.resultDesc = parbundle.resultDesc;
            this.resultView = parbundle.resultView;
            this.showType = parbundle.showType;
            this.followAction = parbundle.followAction;
            this.formToken = parbundle.formToken;
            this.passwordTokenCreator = parbundle.passwordTokenCreator;
            this.totalAmount = parbundle.totalAmount;
            this.cardQuotaDoc = parbundle.cardQuotaDoc;
            this.bankCards = copyOf(parbundle.bankCards);
            this.balanceOpen = parbundle.balanceOpen;
            this.cardOpen = parbundle.cardOpen;
            this.balanceQuotaDoc = parbundle.balanceQuotaDoc;
            this.canTranfOutAmount = parbundle.canTranfOutAmount;
            this.passwordType = parbundle.passwordType;
            this.extraInfo = copyOf(parbundle.extraInfo);
            this.cardAvaiAmount = parbundle.cardAvaiAmount;
            this.cardTqMainDoc = parbundle.cardTqMainDoc;
            this.cardTqSecondDoc = parbundle.cardTqSecondDoc;
            this.cardTqLink = parbundle.cardTqLink;
        }
    }

    /**
     * 缓存的hashCode：为0时根据所有字段计算一次（null列表字段计为1，其余null字段计为0）。
     */
    @Override
    public final int hashCode() {
        // The inherited cache is read first, and a nonzero value returns without reading any
        // field. A combined result of exactly 0 looks the same as an empty cache, so it is
        // recomputed on every call.
        int i = this.hashCode;
        if (i != 0)
            return i;
        int i2 = 0;
        int hashCode = this.success != null ? this.success.hashCode() : 0;
        int hashCode2 = this.resultCode != null ? this.resultCode.hashCode() : 0;
        int hashCode3 = this.resultDesc != null ? this.resultDesc.hashCode() : 0;
        int hashCode4 = this.resultView != null ? this.resultView.hashCode() : 0;
        int hashCode5 = this.showType != null ? this.showType.hashCode() : 0;
        int hashCode6 = this.followAction != null ? this.followAction.hashCode() : 0;
        int hashCode7 = this.formToken != null ? this.formToken.hashCode() : 0;
        int hashCode8 = this.passwordTokenCreator != null ? this.passwordTokenCreator.hashCode() : 0;
        int hashCode9 = this.totalAmount != null ? this.totalAmount.hashCode() : 0;
        int hashCode10 = this.cardQuotaDoc != null ? this.cardQuotaDoc.hashCode() : 0;
        int hashCode11 = this.bankCards != null ? this.bankCards.hashCode() : 1;
        int hashCode12 = this.balanceOpen != null ? this.balanceOpen.hashCode() : 0;
        int hashCode13 = this.cardOpen != null ? this.cardOpen.hashCode() : 0;
        int hashCode14 = this.balanceQuotaDoc != null ? this.balanceQuotaDoc.hashCode() : 0;
        int hashCode15 = this.canTranfOutAmount != null ? this.canTranfOutAmount.hashCode() : 0;
        int hashCode16 = this.passwordType != null ? this.passwordType.hashCode() : 0;
        if (this.extraInfo != null) {
            i2 = this.extraInfo.hashCode();
        } else {
            i2 = 1;
        }
        int hashCode17 = this.cardAvaiAmount != null ? this.cardAvaiAmount.hashCode() : 0;
        int hashCode18 = this.cardTqMainDoc != null ? this.cardTqMainDoc.hashCode() : 0;
        int hashCode19 = this.cardTqSecondDoc != null ? this.cardTqSecondDoc.hashCode() : 0;
        // The terms form a base-37 polynomial in tag order, where tag N is weighted by 37 to the
        // power 21 minus N and int overflow wraps. hashCode17 holds cardAvaiAmount (tag 18), while
        // i2 holds extraInfo (tag 17). Example: with every field null only the two list terms are
        // 1, giving 37^10 + 37^4 wrapped to 32 bits.
        i2 = (((((((((((((((((((hashCode * 37 + hashCode2) * 37 + hashCode3) * 37 + hashCode4) * 37 + hashCode5) * 37 + hashCode6)
                * 37 + hashCode7) * 37 + hashCode8) * 37 + hashCode9) * 37 + hashCode10) * 37 + hashCode11) * 37 + hashCode12)
                * 37 + hashCode13) * 37 + hashCode14) * 37 + hashCode15) * 37 + hashCode16) * 37
                + i2) * 37 + hashCode17) * 37 + hashCode18) * 37 + hashCode19) * 37;
        // i is reused for the last term. It is 0 here because a nonzero cache returned earlier, so
        // a null cardTqLink adds nothing, like the other null String fields.
        if (this.cardTqLink != null) {
            i = this.cardTqLink.hashCode();
        }
        this.hashCode = i + i2;
        return this.hashCode;
    }

    /**
     * Stores obj under tag i and returns this so calls can chain. obj must already have the
     * field's Java type, or the cast throws ClassCastException. Tags outside 1 to 21 fall to
     * default and are ignored, and the cached hash is not reset here.
     */
    public final FundApplyTransferOutResultPB fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.success = (Boolean) obj;
                break;
            case 2:
                this.resultCode = (String) obj;
                break;
            case 3:
                this.resultDesc = (String) obj;
                break;
            case 4:
                this.resultView = (String) obj;
                break;
            case 5:
                this.showType = (Integer) obj;
                break;
            case 6:
                this.followAction = (String) obj;
                break;
            case 7:
                this.formToken = (String) obj;
                break;
            case 8:
                this.passwordTokenCreator = (PasswordTokenCreatorPB) obj;
                break;
            case 9:
                this.totalAmount = (String) obj;
                break;
            case 10:
                this.cardQuotaDoc = (String) obj;
                break;
            case 11:
                // List tags 11 and 17 are stored through immutableCopyOf rather than as the list
                // object that was passed in.
                this.bankCards = immutableCopyOf((List) obj);
                break;
            case 12:
                this.balanceOpen = (Boolean) obj;
                break;
            case 13:
                this.cardOpen = (Boolean) obj;
                break;
            case 14:
                this.balanceQuotaDoc = (String) obj;
                break;
            case 15:
                this.canTranfOutAmount = (String) obj;
                break;
            case 16:
                this.passwordType = (String) obj;
                break;
            case 17:
                this.extraInfo = immutableCopyOf((List) obj);
                break;
            case 18:
                this.cardAvaiAmount = (String) obj;
                break;
            case 19:
                this.cardTqMainDoc = (String) obj;
                break;
            case 20:
                this.cardTqSecondDoc = (String) obj;
                break;
            case 21:
                this.cardTqLink = (String) obj;
                break;
            default:
                break;
        }
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity returns at once, and instanceof also rejects null. After that, the inherited
        // two-argument equals helper checks the same 21 fields that hashCode combines and stops at
        // the first mismatch.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FundApplyTransferOutResultPB)) {
            return false;
        }
        FundApplyTransferOutResultPB product = (FundApplyTransferOutResultPB) obj;
        if (!equals(this.success, product.success)
                || !equals(this.resultCode, product.resultCode) || !equals(this.resultDesc, product.resultDesc)
                || !equals(this.resultView, product.resultView) || !equals(this.showType, product.showType)
                || !equals(this.followAction, product.followAction) || !equals(this.formToken, product.formToken)
                || !equals(this.passwordTokenCreator, product.passwordTokenCreator) || !equals(this.totalAmount, product.totalAmount)
                || !equals(this.cardQuotaDoc, product.cardQuotaDoc) || !equals(this.bankCards, product.bankCards)
                || !equals(this.balanceOpen, product.balanceOpen) || !equals(this.cardOpen, product.cardOpen)
                || !equals(this.balanceQuotaDoc, product.balanceQuotaDoc) || !equals(this.canTranfOutAmount, product.canTranfOutAmount)
                || !equals(this.passwordType, product.passwordType) || !equals(this.extraInfo, product.extraInfo)
                || !equals(this.cardAvaiAmount, product.cardAvaiAmount) || !equals(this.cardTqMainDoc, product.cardTqMainDoc)
                || !equals(this.cardTqSecondDoc, product.cardTqSecondDoc) || !equals(this.cardTqLink, product.cardTqLink))
            return false;
        return true;
    }
}
