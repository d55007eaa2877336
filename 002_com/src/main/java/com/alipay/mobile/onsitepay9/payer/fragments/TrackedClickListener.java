/*
 * Flag 0 resets the fragment's channel state, lets OnsitepayActions handle the click, then logs a
 * page end for tracking. Any other flag only refreshes the pay code.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.monitor.track.TrackIntegrator;
import com.alipay.mobile.onsitepay.utils.OnsitepayActions;

final class TrackedClickListener implements OnClickListener {
	final BarcodePayFragment fragment;

	final int flag;

	TrackedClickListener(BarcodePayFragment fragment, int flag) {
		this.fragment = fragment;
		this.flag = flag;
	}

	@Override
	public final void onClick(View view) {
		if (flag == 0) {
			fragment.resetChannelState();
			OnsitepayActions.handleClick(fragment);
		} else {
			fragment.refreshPayCode();
		}
		// The page end is logged only after the click has been handled.
		if (flag == 0) {
			TrackIntegrator.getInstance().logPageEndWithSpmId("a16.b2693", fragment, "common", null);
		}
	}
}
