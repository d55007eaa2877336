/*
 * Positive button handler for an APNoticePopDialog: confirming the notice calls the fragment's
 * doTransferOut, continuing the withdrawal.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;

final class NoticePositiveListener implements
		APNoticePopDialog.OnClickPositiveListener {
	final FundTransferOutToCardFragment fragment;

	NoticePositiveListener(FundTransferOutToCardFragment fragment) {
		this.fragment = fragment;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	public final void onClick() {
		fragment.doTransferOut();
	}
}
