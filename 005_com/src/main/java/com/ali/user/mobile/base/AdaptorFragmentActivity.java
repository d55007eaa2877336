/*
 * Fragment-activity counterpart of AdaptorActivity: it writes the app id and
 * FLAG_ACTIVITY_NO_USER_ACTION into the creating intent and into every later intent.
 */
package com.ali.user.mobile.base;

import android.content.Intent;
import android.os.Bundle;

public abstract class AdaptorFragmentActivity extends com.alipay.mobile.framework.app.ui.BaseFragmentActivity {
	protected String mAppId = "";

	private void prepareIntent(Intent intent) {
		// 设置 app_id 及框架标识位
		intent.putExtra("app_id", mAppId);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
	}

	protected abstract void setAppId();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The subclass sets mAppId first, so the intent carries the real id rather than the empty
		// default.
		setAppId();
		Intent intent = getIntent();
		prepareIntent(intent);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		prepareIntent(intent);
		super.onNewIntent(intent);
	}

}
