/*
 * Undoes the create-time window setup when run: with a host activity present, it reapplies the
 * same translucent black status bar on API 21 and later and clears FLAG_SECURE.
 */
package com.alipay.mobile.onsitepay.payer;

import android.graphics.Color;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;

final class FlagSecureOnDestroyRunnable implements Runnable
{
	final BarcodePayerFragmentApp app;

	FlagSecureOnDestroyRunnable(BarcodePayerFragmentApp barcodePayerFragmentApp)
	{
		this.app = barcodePayerFragmentApp;
		if (Boolean.FALSE)
		{
			ClassVerifier.class.toString();
		}
	}

	@Override
	public final void run()
	{
		if (this.app.mHostActivity == null)
		{
			return;
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
		{
			Window window = this.app.mHostActivity.getWindow();
			int statusBarAlpha = 40;
			int statusBarColor = Color.argb(statusBarAlpha, 0, 0, 0);
			window.setStatusBarColor(statusBarColor);
		}

		// The flag is cleared without checking the skip list, so this also runs when the create
		// path never added it; clearing an absent flag leaves the window unchanged.
		this.app.mHostActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
		LoggerFactory.getTraceLogger().debug("BarcodePayerFragmentApp", "clear flag at destroy");
	}
}
