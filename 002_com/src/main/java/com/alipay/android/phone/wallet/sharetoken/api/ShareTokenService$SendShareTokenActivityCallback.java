package com.alipay.android.phone.wallet.sharetoken.api;

public interface ShareTokenService$SendShareTokenActivityCallback {
	
	/**
	 * The meaning of Situation comes from whoever calls onAction; nothing here limits its range.
	 */
	void onAction(int Situation);
}
