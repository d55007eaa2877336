/*
 * Handles the page's answer to the onShare event. Unless the answer sets prevent to true,
 * ShowSharePanelRunnable shows the share panel on the main thread. A missing prevent value counts
 * as false, so the panel opens by default.
 */
package com.alipay.mobile.nebulabiz.provider;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.callback.H5OnShareCallback;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;

final class ShareResultListener implements H5OnShareCallback.OnShareResultListener {
    final H5SharePanelProviderImp sharePanelProvider;
    final H5Page page;

    ShareResultListener(H5SharePanelProviderImp h5SharePanelProviderImp, H5Page h5Page) {
        this.sharePanelProvider = h5SharePanelProviderImp;
        this.page = h5Page;
    }

    @Override
    public final void onShareResult(JSONObject jSONObject) {
        boolean prevent = H5Utils.getBoolean(jSONObject, "prevent", false);
        H5Log.d("H5SharePanelProviderImp", "onShare event prevent " + prevent);
        if (!prevent) {
            H5Utils.runOnMain(new ShowSharePanelRunnable(this));
        }
    }
}
