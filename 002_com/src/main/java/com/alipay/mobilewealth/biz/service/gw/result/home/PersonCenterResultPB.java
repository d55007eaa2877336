/*
 * Wire message for a person-center response with ten fields: result flag and texts, show type,
 * follow action, a password token creator, a form token, an extra-info map and a raw modules list.
 * Decoding assigns each field through fillTagValue by its tag number. equals compares all ten
 * fields, and hashCode folds them with a multiplier of 37 and caches the result in the inherited
 * hashCode field.
 */
package com.alipay.mobilewealth.biz.service.gw.result.home;

import com.alipay.mobilewealth.common.service.facade.result.pwd.PasswordTokenCreatorPB;
import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class PersonCenterResultPB extends Message {
	
	/**
	 * These defaults are only declared: the no-arg constructor leaves every field null, and
	 * nothing in this class applies these values.
	 */
	public static final Integer DEFAULT_SHOWTYPE = 0;
	
	public static final List DEFAULT_MODULES = Collections.emptyList();
	
	public static final Boolean DEFAULT_SUCCESS = false;
	
	public static final String DEFAULT_RESULTCODE = "";
	
	public static final String DEFAULT_RESULTDESC = "";
	
	public static final String DEFAULT_RESULTVIEW = "";
	
	public static final String DEFAULT_FOLLOWACTION = "";
	
	public static final String DEFAULT_FORMTOKEN = "";
	
	public PersonCenterResultPB() {
	}
	
	/**
	 * Only modules goes through copyOf; every other field, including the nested
	 * passwordTokenCreator and extraInfo messages, is copied by reference and stays shared with
	 * other.
	 */
	public PersonCenterResultPB(PersonCenterResultPB other) {
		super();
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
			this.modules = copyOf(other.modules);
		}
	}
	
	public Boolean success;
	
	public String resultCode;
	
	public String resultDesc;
	
	public String resultView;
	
	public Integer showType;
	
	public String followAction;
	
	public PasswordTokenCreatorPB passwordTokenCreator;
	
	public String formToken;
	
	/**
	 * Typed as the MapStringString from the request.home package, not the same-named class in this
	 * package, so the cast in fillTagValue needs that type.
	 */
	public com.alipay.mobilewealth.biz.service.gw.request.home.MapStringString extraInfo;
	
	/**
	 * Raw List, so element types are checked neither at compile time nor when the list is
	 * assigned.
	 */
	public List modules;
	
	@Override
	public final boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof PersonCenterResultPB))
			return false;
		PersonCenterResultPB that = (PersonCenterResultPB) other;
		return (equals(success, that.success)) && (equals(resultCode, that.resultCode))
				&& (equals(resultDesc, that.resultDesc)) && (equals(resultView, that.resultView))
				&& (equals(showType, that.showType)) && (equals(followAction, that.followAction))
				&& (equals(passwordTokenCreator, that.passwordTokenCreator))
				&& (equals(formToken, that.formToken)) && (equals(extraInfo, that.extraInfo))
				&& (equals(modules, that.modules));
	}
	
	@Override
	public final int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = success != null ? success.hashCode() : 0;
			result = result * 37 + (resultCode != null ? resultCode.hashCode() : 0);
			result = result * 37 + (resultDesc != null ? resultDesc.hashCode() : 0);
			result = result * 37 + (resultView != null ? resultView.hashCode() : 0);
			result = result * 37 + (showType != null ? showType.hashCode() : 0);
			result = result * 37 + (followAction != null ? followAction.hashCode() : 0);
			result = result * 37 + (passwordTokenCreator != null ? passwordTokenCreator.hashCode() : 0);
			result = result * 37 + (formToken != null ? formToken.hashCode() : 0);
			result = result * 37 + (extraInfo != null ? extraInfo.hashCode() : 0);
			// Unlike the other fields, a null modules adds 1, so an object with every field null
			// hashes to 1 and is cached.
			result = result * 37 + (modules != null ? modules.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}
	
	/**
	 * Tags skip 11 and 16 to 30, and any unknown tag falls to default and is ignored; each cast
	 * throws ClassCastException on a mismatched type.
	 */
	public final PersonCenterResultPB fillTagValue(int tag, Object value) {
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
			this.extraInfo = (com.alipay.mobilewealth.biz.service.gw.request.home.MapStringString) value;
			break;
		case 31:
			// Any List is accepted through the raw cast and stored through immutableCopyOf.
			this.modules = immutableCopyOf((List) value);
			break;
		default:
			break;
		}
		return this;
	}
	
	public static final int TAG_SUCCESS = 6;
	public static final int TAG_RESULTCODE = 7;
	public static final int TAG_RESULTDESC = 8;
	public static final int TAG_RESULTVIEW = 9;
	public static final int TAG_SHOWTYPE = 10;
	public static final int TAG_FOLLOWACTION = 12;
	public static final int TAG_PASSWORDTOKENCREATOR = 13;
	public static final int TAG_FORMTOKEN = 14;
	public static final int TAG_EXTRAINFO = 15;
	public static final int TAG_MODULES = 31;
}
