/*
 * Carries an ad list and the advertisement service to the fragment's onAdSuccess when run, so the
 * handoff can be posted for later and dropped if the screen has gone away.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;

import java.util.List;

final class AdvertisementShowTask implements Runnable {

	final AdvertisementService advertisementService;

	final List                 adList;

	final BarcodePayLiteFragment_ fragment;

	AdvertisementShowTask(BarcodePayLiteFragment_ fragment, List adList,
			AdvertisementService advertisementService) {
		this.fragment = fragment;
		this.adList = adList;
		this.advertisementService = advertisementService;
	}

	@Override
	public void run() {
		// Same liveness guard as the other fragment tasks: no activity, a finishing activity or a
		// detached fragment makes the run a no-op.
		if (fragment.getActivity() != null
				&& !fragment.getActivity().isFinishing() && !fragment.isDetached()) {
			fragment.onAdSuccess(adList, advertisementService);
		}
	}
}
