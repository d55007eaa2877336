/*
 * Base activity that stamps the subclass's mAppId as the "app_id" extra, with the no-user-action
 * flag, onto both the launching intent and each new intent before the superclass sees it.
 */
package com.ali.user.mobile.base;

import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.framework.app.ui.BaseActivity;

public abstract class AdaptorActivity extends BaseActivity {
	public String mAppId = "";
	private void putAppIdExtra(Intent intent)
	{
		intent.putExtra("app_id", mAppId);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must run first so the stamped extra is not the empty default.
		setAppId();
		Intent intent = getIntent();
		putAppIdExtra(intent);
		super.onCreate(savedInstanceState);
	}

	public abstract void setAppId();
	
	@Override
	public void onNewIntent(Intent intent) {
		putAppIdExtra(intent);
		super.onNewIntent(intent);
	}
}
