/*
 * Run on the UI thread after a failed switch callback: it finishes the host activity, then shows a
 * short authentication-failed toast on that fragment's activity.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.widget.Toast;

import com.alipay.mobile.antui.basic.AUToast;
import com.alipay.mobile.onsitepay.StringIds;

final class AuthFailedRunnable implements Runnable {

	final SwitchCallback parent;

	AuthFailedRunnable(SwitchCallback parent) {

		this.parent = parent;

	}


	@Override
	public final void run() {
		parent.fragment.activity.finish();
		AUToast.makeToast(parent.fragment.getActivity(), StringIds.payment_pw_auth_failed, Toast.LENGTH_SHORT).show();
	}
}
