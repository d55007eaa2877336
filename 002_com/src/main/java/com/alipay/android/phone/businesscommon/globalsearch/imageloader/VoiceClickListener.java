/*
 * Opens the voice search scheme, with the page config's name appended, when the voice button is
 * tapped. Taps within one second of the last accepted tap are ignored.
 */
package com.alipay.android.phone.businesscommon.globalsearch.imageloader;

import android.view.View;

import com.alipay.android.phone.globalsearch.util.SearchUtils;

final class VoiceClickListener implements View.OnClickListener {
	final SearchBarPresenter presenter;

	VoiceClickListener(SearchBarPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public final void onClick(View view) {
		long currentTime = System.currentTimeMillis();
		long time = currentTime - this.presenter.lastVoiceClickTime;
		// ignore repeated taps within one second
		if (time > 1000) {
			// Only accepted taps move the timestamp, so taps at t, t+800 and t+1200 ms launch at t
			// and t+1200.
			this.presenter.lastVoiceClickTime = currentTime;
			String https = "alipays://platformapi/startapp?appId=20000835&entrance=";
			https += presenter.searchCallback.getName();
			SearchUtils.openScheme(https);
		}

	}

}
