/*
 * Watches the transfer-out amount field and, after each edit, refreshes the fragment's amount text
 * size and re-checks the amount against the selected card.
 */
package com.alipay.mobile.fund.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.alipay.android.hackbyte.ClassVerifier;

final class AmountTextWatcher4 implements TextWatcher {
	final FundTransferOutToCardFragment fragment;

	AmountTextWatcher4(FundTransferOutToCardFragment fragment) {
		this.fragment = fragment;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
	}

	@Override
	public final void afterTextChanged(Editable s) {
		fragment.updateAmountTextSize();
		if (fragment.selectedBankCard != null) {
			// arrivingTypeInfos is copied from the card before onAmountChanged runs, so the
			// handler sees this card's options; with no card selected both steps are skipped.
			fragment.arrivingTypeInfos = fragment.selectedBankCard.arrivingTypeInfos;
			fragment.onAmountChanged(s.toString());
		}
	}
}
