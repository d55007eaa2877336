/*
 * On any click, opens one fixed help page through ServiceUtil2.openUrl. The clicked view and the
 * fragment do not change the target.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.onsitepay9.utils.ServiceUtil2;

final class HelpClickListener implements OnClickListener {
	final BarcodePayFragment fragment;

	HelpClickListener(BarcodePayFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		ServiceUtil2.openUrl("https://csmobile.alipay.com/detailSolution.htm?knowledgeType=1&scene=app_questionId_stats&questionId=565809");
	}
}
