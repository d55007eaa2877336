/*
 * Handles the page's answer to the share event: unless the result sets prevent to true, the share
 * panel is shown by posting ShowSharePanelTask to the main thread.
 */
package com.alipay.mobile.nebulabiz.provider;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.callback.H5OnShareCallback;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;

final class ShareResultListener implements H5OnShareCallback.OnShareResultListener {
    final H5SharePanelProviderImp provider;
    final H5Page page;

    ShareResultListener(H5SharePanelProviderImp provider, H5Page h5Page) {
        this.provider = provider;
        this.page = h5Page;
    }

    public final void onShareResult(JSONObject result) {
        // A result without a prevent flag counts as false, so the panel still opens.
        boolean preventDefault = H5Utils.getBoolean(result, "prevent", false);
        H5Log.d("H5SharePanelProviderImp", "onShare event prevent " + preventDefault);
        if (!preventDefault) {
            H5Utils.runOnMain(new ShowSharePanelTask(this));
        }
    }
}
