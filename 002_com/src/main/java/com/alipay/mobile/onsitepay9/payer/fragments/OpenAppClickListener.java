/*
 * On any click, opens one fixed in-app scheme through ServiceUtil2.openScheme, whatever view was
 * clicked. The fragment is only held.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.onsitepay9.utils.ServiceUtil2;

final class OpenAppClickListener implements OnClickListener {
	final BarcodePayFragment fragment;

	OpenAppClickListener(BarcodePayFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		ServiceUtil2.openScheme("alipays://platformapi/startapp?appId=20000123");
	}
}
