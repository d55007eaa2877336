/*
 * A micro application that keeps the bundle it was created with and, on start, launches
 * LanguageSettingActivity through the micro application context with that bundle as extras.
 */
package com.alipay.android.phone.businesscommon.language;

import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ActivityApplication;

public class LanguageApp extends ActivityApplication
{
	private Bundle mBundle;

	@Override
	public String getEntryClassName()
	{
		return null;
	}

	@Override
	protected void onCreate(Bundle bundle)
	{
		// The bundle is kept so onStart can forward it and getBundle can return it.
		this.mBundle = bundle;
	}

	@Override
	protected void onStart()
	{
		Intent intent = new Intent(AlipayApplication.getInstance().getApplicationContext(), LanguageSettingActivity.class);
		// A null bundle launches the activity with no extras.
		if(mBundle != null)
		{
			intent.putExtras(mBundle);
		}
		
		getMicroApplicationContext().startActivity(this, intent);
	}

	@Override
	protected void onStop()
	{

	}

	@Override
	protected void onDestroy(Bundle bundle)
	{

	}

	@Override
	protected void onRestart(Bundle bundle)
	{

	}

	public Bundle getBundle()
	{
		return mBundle;
	}

}
