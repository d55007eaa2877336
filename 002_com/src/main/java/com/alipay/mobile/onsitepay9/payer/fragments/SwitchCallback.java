/*
 * Receives the switch result from the config service. While the fragment is active, it posts
 * AuthFailedRunnable on failure or SwitchSuccessRunnable on success to the UI thread.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.mobile.onsitepayservice.api.OnsitepayConfigService.OnsitepaySwitchCallback;

final class SwitchCallback implements OnsitepaySwitchCallback {
	final BarcodePayFragment fragment;

	SwitchCallback(BarcodePayFragment fragment) {
		this.fragment = fragment;
	}


	@Override
	public final void onFailed(int result) {
		// A result that arrives after the fragment stops being active is dropped without any UI
		// change.
		if (fragment.isActive()) fragment.getActivity().runOnUiThread(new AuthFailedRunnable(this));
	}

	@Override
	public final void onSuccess() {
		if (fragment.isActive()) fragment.getActivity().runOnUiThread(new SwitchSuccessRunnable(this));
	}


}
