/*
 * Micro-application entry that opens the add-service UI. It keeps the launch bundle and, on each
 * start or restart, opens the special-topic page when actionType is "specialTopic" and the search
 * page otherwise, passing the bundle along as extras.
 */
package com.alipay.mobile.publicadd.app;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.publicadd.ui.PublicSearchActivity_;
import com.alipay.mobile.publicadd.ui.SpecialTopicActivity_;
import com.alipay.mobile.publicsvc.ppchat.proguard.official.OfficialAccountManager;

public class PublicAddApp extends ActivityApplication{


    public static final String TARGET_PAGE_KEY = "ppTarget";
	public static final String TARGET_PUBLIC_INTELL_RECOM = "ppIntellRecom";
	private Bundle bundle = null;
    @Override
    public String getEntryClassName() {
    	/**设置入口*/
    	return null;
    }

	@Override
	protected void onCreate(Bundle bundle) {
		this.bundle = bundle;
	}

	@Override
	protected void onStart() {
		// On first launch the flag is false, so the search page gets FLAG_ACTIVITY_SINGLE_TOP.
		startSearchPage(false);
	}

	@Override
	protected void onRestart(Bundle bundle) {
		this.bundle = bundle;
		startSearchPage(true);
	}

	@Override
	protected void onStop() {
		
	}

	@Override
	protected void onDestroy(Bundle bundle) {
		// Clears the manager reference held in the static field when the app is torn down.
		OfficialAccountManager.instance = null;
	}

	private void startSearchPage(boolean flag) {
		String actionType = null;
		if (bundle != null) {
			actionType = bundle.getString("actionType");
		}
		Intent intent = null;
		if (TextUtils.equals(actionType, "specialTopic")) {
			intent = new Intent(AlipayApplication.getInstance()
					.getMicroApplicationContext().getApplicationContext(),
					SpecialTopicActivity_.class);
		} else {
			intent = new Intent(AlipayApplication.getInstance()
					.getMicroApplicationContext().getApplicationContext(),
					PublicSearchActivity_.class);
			// setFlags replaces any flags already on the intent. On restart (flag true) no flag is
			// set, and the special-topic intent never gets one.
			if (flag == false)
				intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		}
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		AlipayApplication
				.getInstance()
				.getMicroApplicationContext()
				.startActivity(this, intent);
		
	}
}
