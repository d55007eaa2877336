/*
 * Fills the amount field with the selected card's quotaAmount on click, using the text as the card
 * gives it with no formatting or bounds check here; with no card selected the click does nothing.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.hackbyte.ClassVerifier;

final class QuotaAmountClickListener implements OnClickListener {
	final FundTransferOutToCardFragment_ fragment;

	QuotaAmountClickListener(FundTransferOutToCardFragment_ fragment) {
		this.fragment = fragment;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	public final void onClick(View view) {
		if (fragment.selectedBankCard != null) {
			fragment.amountInput.setText(fragment.selectedBankCard.quotaAmount);
		}
	}
}
