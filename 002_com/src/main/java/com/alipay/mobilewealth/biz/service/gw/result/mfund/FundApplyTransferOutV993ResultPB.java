/*
 * Represents a fund transfer-out response as a Wire message. It combines result status fields
 * (success, codes, descriptions, tokens, extraInfo) with balance and card transfer details.
 * fillTagValue sets fields one tag at a time, while the copy constructor, equals and hashCode each
 * walk the same 22 fields in declaration order. Adding or removing a field means changing the
 * DEFAULT_ and TAG_ constants, the field list, the copy constructor, equals, the fillTagValue
 * switch and hashCode together. Otherwise copies, comparisons, hashing or tag filling silently
 * skip that field.
 */
package com.alipay.mobilewealth.biz.service.gw.result.mfund;

import com.alipay.mobilewealth.common.service.facade.result.pwd.PasswordTokenCreatorPB;
import com.alipay.mobilewealth.core.model.models.mfund.DialogGuideInfoPB;
import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class FundApplyTransferOutV993ResultPB extends
		Message {

	/**
	 * These defaults are not read by any method in this class, so an unset field stays null rather
	 * than taking its default. The three message-typed fields (passwordTokenCreator, extraInfo,
	 * cardTipsGuideInfo) have no default constant at all.
	 */
	public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
	public static final String DEFAULT_RESULTCODE = "";
	public static final String DEFAULT_RESULTDESC = "";
	public static final String DEFAULT_RESULTVIEW = "";
	public static final Integer DEFAULT_SHOWTYPE = Integer.valueOf(0);
	public static final String DEFAULT_FOLLOWACTION = "";
	public static final String DEFAULT_FORMTOKEN = "";
	public static final String DEFAULT_SECURITYVERIFYID = "";
	public static final String DEFAULT_AVAILABLEAMOUNT = "";
	public static final List DEFAULT_BANKCARDS = Collections.emptyList();
	/**
	 * balanceOpen and cardOpen are the only Boolean defaults set to true. The other three Boolean
	 * defaults (success, sfoEnable, securityVerifyEnable) are false.
	 */
	public static final Boolean DEFAULT_BALANCEOPEN = Boolean.valueOf(true);
	public static final Boolean DEFAULT_CARDOPEN = Boolean.valueOf(true);
	public static final String DEFAULT_BALANCEQUOTADOC = "";
	public static final String DEFAULT_CANTRANFOUTAMOUNT = "";
	public static final String DEFAULT_CARDAVAIAMOUNT = "";
	public static final Boolean DEFAULT_SFOENABLE = Boolean.valueOf(false);
	public static final String DEFAULT_CARDBOTTOMTIPS = "";
	public static final String DEFAULT_CARDTIPS = "";
	public static final Boolean DEFAULT_SECURITYVERIFYENABLE = Boolean
			.valueOf(false);

	/**
	 * Each tag must equal its case label in fillTagValue. Tags run from 6 to 16 with 11 unused,
	 * then from 31 to 42, so tags 11 and 17 to 30 match no field.
	 */
	public static final int TAG_SUCCESS = 6;
	public static final int TAG_RESULTCODE = 7;
	public static final int TAG_RESULTDESC = 8;
	public static final int TAG_RESULTVIEW = 9;
	public static final int TAG_SHOWTYPE = 10;
	public static final int TAG_FOLLOWACTION = 12;
	public static final int TAG_PASSWORDTOKENCREATOR = 13;
	public static final int TAG_FORMTOKEN = 14;
	public static final int TAG_EXTRAINFO = 15;
	public static final int TAG_SECURITYVERIFYID = 16;
	public static final int TAG_AVAILABLEAMOUNT = 31;
	public static final int TAG_BANKCARDS = 32;
	public static final int TAG_BALANCEOPEN = 33;
	public static final int TAG_CARDOPEN = 34;
	public static final int TAG_BALANCEQUOTADOC = 35;
	public static final int TAG_CANTRANFOUTAMOUNT = 36;
	public static final int TAG_CARDAVAIAMOUNT = 37;
	public static final int TAG_SFOENABLE = 38;
	public static final int TAG_CARDBOTTOMTIPS = 39;
	public static final int TAG_CARDTIPS = 40;
	public static final int TAG_CARDTIPSGUIDEINFO = 41;
	public static final int TAG_SECURITYVERIFYENABLE = 42;

	/**
	 * All fields are public and nullable, and null here means the value is unset.
	 */
	public Boolean success;
	public String resultCode;
	public String resultDesc;
	public String resultView;
	public Integer showType;
	public String followAction;
	public PasswordTokenCreatorPB passwordTokenCreator;
	public String formToken;
	public MapStringString extraInfo;
	public String securityVerifyId;
	public String availableAmount;
	/**
	 * bankCards is a raw List, so nothing here checks what type of element it holds.
	 */
	public List bankCards;
	public Boolean balanceOpen;
	public Boolean cardOpen;
	public String balanceQuotaDoc;
	public String canTranfOutAmount;
	public String cardAvaiAmount;
	public Boolean sfoEnable;
	public String cardBottomTips;
	public String cardTips;
	public DialogGuideInfoPB cardTipsGuideInfo;
	public Boolean securityVerifyEnable;

	public FundApplyTransferOutV993ResultPB() {
	}

	/**
	 * Every field except bankCards is assigned by reference. The copy therefore shares the same
	 * PasswordTokenCreatorPB, MapStringString and DialogGuideInfoPB instances as the source, and
	 * only bankCards goes through copyOf. A null source leaves every field null.
	 */
	public FundApplyTransferOutV993ResultPB(FundApplyTransferOutV993ResultPB other) {
		super(other);
		if (other != null) {
			this.success = other.success;
			this.resultCode = other.resultCode;
			this.resultDesc = other.resultDesc;
			this.resultView = other.resultView;
			this.showType = other.showType;
			this.followAction = other.followAction;
			this.passwordTokenCreator = other.passwordTokenCreator;
			this.formToken = other.formToken;
			this.extraInfo = other.extraInfo;
			this.securityVerifyId = other.securityVerifyId;
			this.availableAmount = other.availableAmount;
			this.bankCards = copyOf(other.bankCards);
			this.balanceOpen = other.balanceOpen;
			this.cardOpen = other.cardOpen;
			this.balanceQuotaDoc = other.balanceQuotaDoc;
			this.canTranfOutAmount = other.canTranfOutAmount;
			this.cardAvaiAmount = other.cardAvaiAmount;
			this.sfoEnable = other.sfoEnable;
			this.cardBottomTips = other.cardBottomTips;
			this.cardTips = other.cardTips;
			this.cardTipsGuideInfo = other.cardTipsGuideInfo;
			this.securityVerifyEnable = other.securityVerifyEnable;
		}
	}

	/**
	 * The class is final, so the instanceof check admits only this exact class. The && chain then
	 * compares all 22 fields with the inherited two-argument equals and stops at the first
	 * mismatch.
	 */
	@Override
	public final boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof FundApplyTransferOutV993ResultPB))
			return false;
		FundApplyTransferOutV993ResultPB oFundApplyTransferOutV993ResultPB = (FundApplyTransferOutV993ResultPB) o;
		return equals(this.success, oFundApplyTransferOutV993ResultPB.success)
				&& equals(this.resultCode, oFundApplyTransferOutV993ResultPB.resultCode)
				&& equals(this.resultDesc, oFundApplyTransferOutV993ResultPB.resultDesc)
				&& equals(this.resultView, oFundApplyTransferOutV993ResultPB.resultView)
				&& equals(this.showType, oFundApplyTransferOutV993ResultPB.showType)
				&& equals(this.followAction, oFundApplyTransferOutV993ResultPB.followAction)
				&& equals(this.passwordTokenCreator,
						oFundApplyTransferOutV993ResultPB.passwordTokenCreator)
				&& equals(this.formToken, oFundApplyTransferOutV993ResultPB.formToken)
				&& equals(this.extraInfo, oFundApplyTransferOutV993ResultPB.extraInfo)
				&& equals(this.securityVerifyId, oFundApplyTransferOutV993ResultPB.securityVerifyId)
				&& equals(this.availableAmount, oFundApplyTransferOutV993ResultPB.availableAmount)
				&& equals(this.bankCards, oFundApplyTransferOutV993ResultPB.bankCards)
				&& equals(this.balanceOpen, oFundApplyTransferOutV993ResultPB.balanceOpen)
				&& equals(this.cardOpen, oFundApplyTransferOutV993ResultPB.cardOpen)
				&& equals(this.balanceQuotaDoc, oFundApplyTransferOutV993ResultPB.balanceQuotaDoc)
				&& equals(this.canTranfOutAmount,
						oFundApplyTransferOutV993ResultPB.canTranfOutAmount)
				&& equals(this.cardAvaiAmount, oFundApplyTransferOutV993ResultPB.cardAvaiAmount)
				&& equals(this.sfoEnable, oFundApplyTransferOutV993ResultPB.sfoEnable)
				&& equals(this.cardBottomTips, oFundApplyTransferOutV993ResultPB.cardBottomTips)
				&& equals(this.cardTips, oFundApplyTransferOutV993ResultPB.cardTips)
				&& equals(this.cardTipsGuideInfo, oFundApplyTransferOutV993ResultPB.cardTipsGuideInfo)
				&& equals(this.securityVerifyEnable,
						oFundApplyTransferOutV993ResultPB.securityVerifyEnable);
	}

	/**
	 * Stores value in the field whose TAG_ constant equals tag and returns this so calls can be
	 * chained. If value's type does not match the field, the cast throws ClassCastException. A tag
	 * with no case, such as 11 or 20, leaves the message unchanged.
	 */
	public final FundApplyTransferOutV993ResultPB fillTagValue(
			int tag, Object value) {
		switch (tag) {
		case 6:
			this.success = ((Boolean) value);
			break;
		case 7:
			this.resultCode = ((String) value);
			break;
		case 8:
			this.resultDesc = ((String) value);
			break;
		case 9:
			this.resultView = ((String) value);
			break;
		case 10:
			this.showType = ((Integer) value);
			break;
		case 12:
			this.followAction = ((String) value);
			break;
		case 13:
			this.passwordTokenCreator = ((PasswordTokenCreatorPB) value);
			break;
		case 14:
			this.formToken = ((String) value);
			break;
		case 15:
			this.extraInfo = ((MapStringString) value);
			break;
		case 16:
			this.securityVerifyId = ((String) value);
			break;
		case 31:
			this.availableAmount = ((String) value);
			break;
		case 32:
			// Unlike every other case, the list is not stored as given but passed through
			// immutableCopyOf first.
			this.bankCards = immutableCopyOf((List) value);
			break;
		case 33:
			this.balanceOpen = ((Boolean) value);
			break;
		case 34:
			this.cardOpen = ((Boolean) value);
			break;
		case 35:
			this.balanceQuotaDoc = ((String) value);
			break;
		case 36:
			this.canTranfOutAmount = ((String) value);
			break;
		case 37:
			this.cardAvaiAmount = ((String) value);
			break;
		case 38:
			this.sfoEnable = ((Boolean) value);
			break;
		case 39:
			this.cardBottomTips = ((String) value);
			break;
		case 40:
			this.cardTips = ((String) value);
			break;
		case 41:
			this.cardTipsGuideInfo = ((DialogGuideInfoPB) value);
			break;
		case 42:
			this.securityVerifyEnable = ((Boolean) value);
			break;
		}
		return this;
	}

	@Override
	public final int hashCode() {
		// The hash is cached in the hashCode field inherited from Message, where 0 means not yet
		// computed. A message whose hash works out to exactly 0 is therefore recomputed on every
		// call.
		int i = this.hashCode;
		if (i == 0) {
			// Folds the 22 fields in declaration order: each step multiplies the running value by
			// 37 and adds the next field's hash. A null field counts as 0, except bankCards, which
			// counts as 1, the same value an empty List hashes to. For example, success = TRUE
			// (1231) followed by a null resultCode gives 1231*37+0 = 45547 after the first step.
			// Later steps overflow int and wrap silently, which changes the value but keeps it
			// deterministic.
			i = (((((((((((((((((((((this.success != null ? this.success
					.hashCode() : 0) * 37 + (this.resultCode != null ? this.resultCode
					.hashCode() : 0))
					* 37 + (this.resultDesc != null ? this.resultDesc.hashCode() : 0))
					* 37 + (this.resultView != null ? this.resultView.hashCode() : 0))
					* 37 + (this.showType != null ? this.showType.hashCode() : 0))
					* 37 + (this.followAction != null ? this.followAction.hashCode() : 0))
					* 37 + (this.passwordTokenCreator != null ? this.passwordTokenCreator
					.hashCode() : 0))
					* 37 + (this.formToken != null ? this.formToken.hashCode() : 0))
					* 37 + (this.extraInfo != null ? this.extraInfo.hashCode() : 0))
					* 37 + (this.securityVerifyId != null ? this.securityVerifyId.hashCode() : 0))
					* 37 + (this.availableAmount != null ? this.availableAmount.hashCode() : 0))
					* 37 + (this.bankCards != null ? this.bankCards.hashCode() : 1))
					* 37 + (this.balanceOpen != null ? this.balanceOpen.hashCode() : 0))
					* 37 + (this.cardOpen != null ? this.cardOpen.hashCode() : 0))
					* 37 + (this.balanceQuotaDoc != null ? this.balanceQuotaDoc.hashCode() : 0))
					* 37 + (this.canTranfOutAmount != null ? this.canTranfOutAmount.hashCode() : 0))
					* 37 + (this.cardAvaiAmount != null ? this.cardAvaiAmount.hashCode() : 0))
					* 37 + (this.sfoEnable != null ? this.sfoEnable.hashCode() : 0))
					* 37 + (this.cardBottomTips != null ? this.cardBottomTips.hashCode() : 0))
					* 37 + (this.cardTips != null ? this.cardTips.hashCode() : 0))
					* 37 + (this.cardTipsGuideInfo != null ? this.cardTipsGuideInfo.hashCode() : 0))
					* 37 + (this.securityVerifyEnable != null ? this.securityVerifyEnable.hashCode()
					: 0);
			// Storing the result lets later calls skip the 22-field fold.
			this.hashCode = i;
		}
		return i;
	}
}
