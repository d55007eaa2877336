package com.alipay.android.phone.arenvelope.widget;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.service.H5Service;

public class SchemaUtils {
    private static final String TAG = "SchemaUtils";

    /**
     * The URL is passed under the "u" key of the bundle's params. The page starts on top of the
     * top running app, and nothing happens if the URL is empty or the H5Service is missing.
     */
    public static final void openH5(String uri) {
        if (!TextUtils.isEmpty(uri)) {
            H5Service h5Service = ServiceFactory.getSystemService(H5Service.class);
            H5Bundle bundle = new H5Bundle();
            bundle.setParams(new Bundle());
            bundle.getParams().putString("u", uri);
            if (h5Service != null) {
                h5Service.startPage(AlipayApplication.getInstance().getMicroApplicationContext().findTopRunningApp(), bundle);
            }
        }
    }

    /**
     * A parse exception or a null Uri is logged and the URL is dropped. Otherwise the Uri goes to
     * SchemeService.
     */
    public static void openScheme(String url) {
        if (!TextUtils.isEmpty(url)) {
            SchemeService scService = (SchemeService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SchemeService.class.getName());
            Uri uri = null;
            try {
                uri = Uri.parse(url);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error(TAG, "parse url exception.", e);
                return;
            }
            if (uri == null) {
                LoggerFactory.getTraceLogger().error(TAG, "load url intercepted for failed to parse url.");
            } else {
                scService.process(uri);
            }
        }
    }

    public static void openUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("http")) {
                openH5(url);
            } else {
                openScheme(url);
            }
        }
    }
}
