/*
 * Handles a tap on the asset home view. It starts a micro application through the framework's
 * application context, passing two fixed identifiers and no parameters, and then logs a home
 * click.
 */
package com.alipay.asset.common.view;

import android.view.View;

import com.alipay.android.widgets.asset.utils.LogAgentUtil;
import com.alipay.mobile.framework.AlipayApplication;

/**
 * 点击时启动应用并记录点击
 */
final class AssetHomeClickListener implements View.OnClickListener {
	final AssetHomeView assetHomeView;

	AssetHomeClickListener(AssetHomeView view) {
		assetHomeView = view;
	}

	@Override
	public final void onClick(View view) {
		AlipayApplication.getInstance().getMicroApplicationContext()
				.startApp("20000004", "20000725", null);
		LogAgentUtil.logHomeClick();

	}
}
