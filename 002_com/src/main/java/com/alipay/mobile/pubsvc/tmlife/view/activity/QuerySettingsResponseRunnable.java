/*
 * Hands a loaded settings response to the activity's onSettingsLoaded when run. If the activity is
 * already finishing, the response is dropped, so a late reply never updates a closing screen.
 */
package com.alipay.mobile.pubsvc.tmlife.view.activity;

import com.alipay.publiccore.client.tmlife.response.TmLifeQuerySettingsResponse;

final class QuerySettingsResponseRunnable implements Runnable {
    final TMLifeSettingActivity_ activity;
    final TmLifeQuerySettingsResponse response;

    QuerySettingsResponseRunnable(TMLifeSettingActivity_ tMLifeSettingActivity_,
            TmLifeQuerySettingsResponse tmLifeQuerySettingsResponse) {
        this.activity = tMLifeSettingActivity_;
        this.response = tmLifeQuerySettingsResponse;
    }

	@Override
	public final void run() {
	      if (!activity.isFinishing()) {
	    		activity.onSettingsLoaded(response);
	    	}
	}
}
