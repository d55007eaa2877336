/*
 * Carries BankCardForTransferOutPB as a fastjson TypeReference type argument, so parsing through
 * it yields that class rather than a generic map; it also keeps the owning fragment.
 */
package com.alipay.mobile.fund.ui;

import com.alibaba.fastjson.TypeReference;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilewealth.core.model.models.mfund.BankCardForTransferOutPB;

/**
 * BankCardForTransferOutPB 的 fastjson 类型引用
 */
final class BankCardPbTypeReference extends TypeReference<BankCardForTransferOutPB> {
	final FundTransferOutToCardFragment fragment;

	BankCardPbTypeReference(FundTransferOutToCardFragment fragment) {
		this.fragment = fragment;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}
}
