/*
 * Wraps a context so that resource lookups go to the wealth-home bundle's resources instead of the
 * wrapped context's own. The resources are fetched from the launcher's bundle context on the first
 * getResources call and kept in a field for later calls.
 */
package com.alipay.android.widgets.asset;

import android.content.Context;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;

import com.alipay.mobile.framework.LauncherApplicationAgent;

public class AssetWidgetGroup$AssetWidgetGroupContext extends ContextThemeWrapper {
	Resources	cachedResources	= null;

	public AssetWidgetGroup$AssetWidgetGroupContext(Context ctx) {
		super(ctx, -1);
	}

    @Override
	public Resources getResources() {
		if (cachedResources == null) {
			cachedResources = LauncherApplicationAgent.getInstance().getBundleContext().getResourcesByBundle("android-phone-wallet-wealthhome");
		}

		return cachedResources;
	}
}
