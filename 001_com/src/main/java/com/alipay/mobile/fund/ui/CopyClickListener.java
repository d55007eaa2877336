/*
 * Opens the fragment's arriveTipLinkText through FundCommonUtil.openUrlOrScheme on click, reading
 * the field at click time so a link set after construction is the one used.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.fund.util.FundCommonUtil;

final class CopyClickListener implements OnClickListener {
	final FundTransferOutToCardFragment_ fragment;

	CopyClickListener(FundTransferOutToCardFragment_ fragment) {
		this.fragment = fragment;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	public final void onClick(View view) {
		FundCommonUtil.openUrlOrScheme(fragment.arriveTipLinkText);
	}
}
