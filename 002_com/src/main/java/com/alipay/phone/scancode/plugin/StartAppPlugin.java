/*
 * Launches another app by id. params[0] is the target app id, and an optional params[1] Bundle is
 * passed through; the fixed caller id is given as the source.
 */
package com.alipay.phone.scancode.plugin;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.scan.ui.BaseScanFragment;

public class StartAppPlugin extends BasePlugin {

    @Override
    public final void execute(BaseScanFragment fragment, Object... params) {
        Bundle bundle = null;
        // Missing params, a null fragment or an empty app id report false. A started app reports
        // nothing to the callback.
        if (null == params || params.length == 0 || fragment == null) {
            if (null != this.callback)
                this.callback.onResultCallback(false);
            return;
        }

        String appId = (String) params[0];
        if (TextUtils.isEmpty(appId)) {
            if (null != this.callback)
                this.callback.onResultCallback(false);
            return;
        }

        if (null != params && params.length > 1) {
            bundle = (Bundle) params[1];
        }
        AlipayApplication.getInstance().getMicroApplicationContext().startApp("10000007", appId, bundle);
    }
}
