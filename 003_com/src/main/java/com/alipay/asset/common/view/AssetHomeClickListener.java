/*
 * Click handler that asks the framework's micro-application context to start an app using a fixed
 * pair of app identifiers with no extra parameters, and then records a default click log.
 */
package com.alipay.asset.common.view;

import android.view.View;

import com.alipay.android.widgets.asset.utils.LogAgentUtil;
import com.alipay.mobile.framework.AlipayApplication;

final class AssetHomeClickListener implements View.OnClickListener {
    final AssetHomeView homeView;

    AssetHomeClickListener(AssetHomeView assetHomeView) {
        this.homeView = assetHomeView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AlipayApplication.getInstance().getMicroApplicationContext().startApp("20000004", "20000725", null);
        LogAgentUtil.logDefaultClick();
    }
}
