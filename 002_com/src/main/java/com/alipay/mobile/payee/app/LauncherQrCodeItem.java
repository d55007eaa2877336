/*
 * A title-bar menu entry that takes its QR-code icon and label from the common-business resources.
 * When tapped, it asks the micro-application context to start app id 20000123 with no source app
 * and no parameters.
 */
package com.alipay.mobile.payee.app;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.alipay.android.launcher.TitleMenuItem;
import com.alipay.mobile.base.commonbiz.R;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;

/**
 * Entry to launch the {@link PayeeApp}.
 */
public class LauncherQrCodeItem extends com.alipay.android.launcher.TitleMenuItem {

	private final Context context;

	public LauncherQrCodeItem(final Context context) {
		super(context);
		this.context = context;
	}

	@Override
	public Drawable getIcon() {
		// The icon and title come from the common-business R class, not the payee module's R
		// class.
		return context.getResources().getDrawable(R.drawable.my_qrcode);
	}

	@Override
	public String getTitle() {
		return context.getString(R.string.my_qrcode);
	}

	@Override
	public void onClick() {
		final MicroApplicationContext microAppContext = AlipayApplication.getInstance().getMicroApplicationContext();
		microAppContext.startApp(null, "20000123", null);
	}
}
