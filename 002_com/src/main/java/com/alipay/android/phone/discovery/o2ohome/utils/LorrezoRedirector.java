package com.alipay.android.phone.discovery.o2ohome.utils;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.mobile.base.config.ConfigService;

public class LorrezoRedirector {
    public static void jumpToLorrezoApp(Context context) {
        // Redirects only when the config is exactly "1". A null, empty or any other value leaves
        // the user on the current page.
        String config = ((ConfigService) AlipayUtils.getExtServiceByInterface(ConfigService.class)).getConfig("O2O_HOMEPAGE_REDIRECT_SWITCH");
        boolean redirectEnabled = false;
        if (!TextUtils.isEmpty(config)) {
            redirectEnabled = "1".equals(config);
        }
        if (redirectEnabled) {
            CommonUtils.startLorrezo(context, "lorrezo://");
        }
    }
}
