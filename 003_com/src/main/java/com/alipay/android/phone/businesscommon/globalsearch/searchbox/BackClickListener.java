/*
 * Handles the search bar's back button by hiding the soft keyboard through the controller, then
 * finishing the activity only when the config's tab controller reports that it is not searchable.
 */
package com.alipay.android.phone.businesscommon.globalsearch.searchbox;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.businesscommon.globalsearch.base.SearchConfig;

final class BackClickListener implements OnClickListener {
	final SearchConfig callback;
	final Activity activity;
	final SearchBarController controller;

	BackClickListener(SearchBarController searchbarcontroller, SearchConfig searchconfig, Activity activity) {
		controller = searchbarcontroller;
		callback = searchconfig;
		this.activity = activity;
		// Boolean.FALSE unboxes to false, so this body never runs and only references
		// ClassVerifier.
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	public final void onClick(View view) {
		controller.hideKeyboard();
		if (!callback.getTabController().isSearchable()) {
			activity.finish();
		}
	}
}
