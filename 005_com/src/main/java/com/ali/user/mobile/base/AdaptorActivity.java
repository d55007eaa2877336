/*
 * Base activity that writes the subclass's app id and FLAG_ACTIVITY_NO_USER_ACTION into its
 * intent, both when it is created and whenever a new intent arrives.
 */
package com.ali.user.mobile.base;

import android.content.Intent;
import android.os.Bundle;

public abstract class AdaptorActivity extends com.alipay.mobile.framework.app.ui.BaseActivity {
	protected String mAppId = "";
	protected abstract void setAppId();
	
	private void prepareIntent( Intent intent ){
		intent.putExtra("app_id", mAppId);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// setAppId must fill mAppId before prepareIntent copies it, and both run before
		// super.onCreate.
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
