/*
 * Handles the voice button by opening a platform scheme through SearchHelper, with the config's
 * name appended as the entrance parameter, at most once per second.
 */
package com.alipay.android.phone.businesscommon.globalsearch.searchbox;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.globalsearch.factory.SearchHelper;

final class VoiceClickListener implements OnClickListener {
	final SearchBarController controller;

	VoiceClickListener(SearchBarController searchbarcontroller) {
		controller = searchbarcontroller;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	public final void onClick(View view) {
		// 1秒内的重复点击忽略
		if (System.currentTimeMillis() - controller.lastVoiceClickTime > 1000L) {
			controller.lastVoiceClickTime = System.currentTimeMillis();
			SearchHelper.openScheme((new StringBuilder("alipays://platformapi/startapp?appId=20000835&entrance=")).append(
					controller.callback.getName()).toString());
		}
	}

}
