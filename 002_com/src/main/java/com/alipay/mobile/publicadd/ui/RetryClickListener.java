/*
 * Retry action for the network error view: reloads the first page for the last query kind, 2 by
 * subType or 3 by serviceCode, and hides the error view. Other query types do nothing.
 */
package com.alipay.mobile.publicadd.ui;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
	final PublicSearchBaseFragment fragment;

	RetryClickListener(PublicSearchBaseFragment fragment) {
		this.fragment = fragment;
	}

	public final void onClick(View paramAnonymousView) {
		if (fragment.queryType == 2) {
			fragment.loadSecondOfficialAccounts(
					fragment.subType, false);
			fragment.netErrorView.setVisibility(View.GONE);
		} else if (fragment.queryType == 3) {
			fragment.loadRecommendedAccounts(
					fragment.serviceCode, false);
			fragment.netErrorView.setVisibility(View.GONE);
		}
	}
}
