/*
 * Re-validates the setting activity's input after every text edit by calling
 * checkInputValid(true); the before-change and on-change hooks do nothing.
 */
package com.alipay.mobile.fund.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class AmountTextWatcher2 implements TextWatcher {
	private final FundAutoTransferOutSettingActivity activity;
	
	AmountTextWatcher2(FundAutoTransferOutSettingActivity activity) {
		this.activity = activity;
	}
	
	public final void onTextChanged(CharSequence s, int start, int before, int count) {}
	
    public final void afterTextChanged(Editable s) {
        // Passes true here, while the focus-loss and month listeners pass false.
        activity.checkInputValid(true);
    }
    
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}
}
