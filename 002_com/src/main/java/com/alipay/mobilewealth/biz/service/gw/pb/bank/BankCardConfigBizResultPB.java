/*
 * Wire protobuf result of a bank card configuration request. It holds a success flag, a result
 * code, description and view text, a show type, a follow-up action and a form token. It also holds
 * two lists of business items, one for the user's own side and one for the bank. Decoding fills
 * fields through fillTagValue. equals and hashCode cover all nine fields, so two results match
 * only when every field matches.
 */
package com.alipay.mobilewealth.biz.service.gw.pb.bank;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class BankCardConfigBizResultPB extends Message {

	/**
	 * The DEFAULT_ constants are not assigned by either constructor here, so an unset field reads
	 * null rather than its default.
	 */
	public static final Boolean DEFAULT_SUCCESS = false;
	public static final String DEFAULT_RESULTCODE = "";
	public static final String DEFAULT_RESULTDESC = "";
	public static final String DEFAULT_RESULTVIEW = "";
	public static final Integer DEFAULT_SHOWTYPE = 0;
	public static final String DEFAULT_FOLLOWACTION = "";
	public static final String DEFAULT_FORMTOKEN = "";
	public static final List DEFAULT_SELFBIZITEMS = Collections
			.emptyList();
	public static final List DEFAULT_BANKBIZITEMS = Collections
			.emptyList();

	public static final int TAG_SUCCESS = 1;
	public static final int TAG_RESULTCODE = 2;
	public static final int TAG_RESULTDESC = 3;
	public static final int TAG_RESULTVIEW = 4;
	public static final int TAG_SHOWTYPE = 5;
	public static final int TAG_FOLLOWACTION = 6;
	public static final int TAG_FORMTOKEN = 7;
	public static final int TAG_SELFBIZITEMS = 8;
	public static final int TAG_BANKBIZITEMS = 9;

	/**
	 * 结果标示
	 */
	public Boolean success;
	/**
	 * 结果码
	 */
	public String resultCode;
	/**
	 * 描述信息
	 */
	public String resultDesc;
	public String resultView;
	public Integer showType;
	/**
	 * 后续操作
	 */
	public String followAction;
	public String formToken;
	/**
	 * 自己的信息
	 */
	public List selfBizItems;
	/**
	 * 银行的信息
	 */
	public List bankBizItems;

	public BankCardConfigBizResultPB() {
	}

	/**
	 * Scalar fields are assigned directly, while both lists pass through the inherited copyOf
	 * helper; a null source leaves every field null.
	 */
	public BankCardConfigBizResultPB(BankCardConfigBizResultPB other) {
		super();
		if (other != null) {
			this.success = other.success;
			this.resultCode = other.resultCode;
			this.resultDesc = other.resultDesc;
			this.resultView = other.resultView;
			this.showType = other.showType;
			this.followAction = other.followAction;
			this.formToken = other.formToken;
			this.selfBizItems = copyOf(other.selfBizItems);
			this.bankBizItems = copyOf(other.bankBizItems);
		}
	}

	@Override
	public final boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof BankCardConfigBizResultPB)) {
			return false;
		}
		BankCardConfigBizResultPB other = (BankCardConfigBizResultPB) o;
		return (equals(success, other.success))
				&& (equals(resultCode, other.resultCode))
				&& (equals(resultDesc, other.resultDesc))
				&& (equals(resultView, other.resultView))
				&& (equals(showType, other.showType))
				&& (equals(followAction, other.followAction))
				&& (equals(formToken, other.formToken))
				&& (equals(selfBizItems, other.selfBizItems))
				&& (equals(bankBizItems, other.bankBizItems));
	}

	/**
	 * Each known tag casts the value to its field's type, so a mismatched value throws
	 * ClassCastException; unknown tags are ignored.
	 */
	public final BankCardConfigBizResultPB fillTagValue(int tag, Object value) {
		switch (tag) {
		case TAG_SUCCESS:
			this.success = (Boolean) value;
			break;
		case TAG_RESULTCODE:
			this.resultCode = (String) value;
			break;
		case TAG_RESULTDESC:
			this.resultDesc = (String) value;
			break;
		case TAG_RESULTVIEW:
			this.resultView = (String) value;
			break;
		case TAG_SHOWTYPE:
			this.showType = (Integer) value;
			break;
		case TAG_FOLLOWACTION:
			this.followAction = (String) value;
			break;
		case TAG_FORMTOKEN:
			this.formToken = (String) value;
			break;
		case TAG_SELFBIZITEMS:
			// List tags pass the value through the inherited immutableCopyOf helper instead of
			// storing it as given.
			this.selfBizItems = immutableCopyOf((List) value);
			break;
		case TAG_BANKBIZITEMS:
			this.bankBizItems = immutableCopyOf((List) value);
			break;
		}
		return this;
	}

	@Override
	public final int hashCode() {
        // Cached in the inherited hashCode field, where zero means not yet computed.
        int result = hashCode;
        if (result == 0) {
            result = (success != null ? success.hashCode() : 0);
            result = result * 37 + (resultCode != null ? resultCode.hashCode() : 0);
            result = result * 37 + (resultDesc != null ? resultDesc.hashCode() : 0);
            result = result * 37 + (resultView != null ? resultView.hashCode() : 0);
            result = result * 37 + (showType != null ? showType.hashCode() : 0);
            result = result * 37
                    + (followAction != null ? followAction.hashCode() : 0);
            result = result * 37
                    + (formToken != null ? formToken.hashCode() : 0);
            // Null lists add 1 rather than 0, unlike the other fields. Example: with every field
            // null the first seven steps stay 0, then 0 * 37 + 1 = 1 and 1 * 37 + 1 = 38, so the
            // hash is 38 and is cached.
            result = result * 37
                    + (selfBizItems != null ? selfBizItems.hashCode() : 1);
            result = result * 37
                    + (bankBizItems != null ? bankBizItems.hashCode() : 1);
            hashCode = result;
        }
		return result;
	}
}
