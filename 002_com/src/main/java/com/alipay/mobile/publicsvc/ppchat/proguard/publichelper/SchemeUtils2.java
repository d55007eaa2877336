/*
 * Opens app schemes through the framework's scheme service and adds caller parameters the scheme
 * lacks. It also filters rapid repeated clicks using one static timestamp shared by all callers.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.publichelper;

import android.net.Uri;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.SchemeService;

import java.util.Map;

/**
 * Scheme跳转
 * <p/>
 * 1.跳转
 * 2.快速过滤
 */
public final class SchemeUtils2 {
    private static long lastClickTime;

    public static void openScheme(String scheme, Map<String, String> queryParameters) {
        try {
            if (scheme != null) {
                SchemeService schemeService = (SchemeService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(
                    SchemeService.class.getName());

                Uri uri = Uri.parse(scheme);
                // queryParameters must be non-null. A null map throws here and is only logged, so
                // no scheme opens.
                if (!queryParameters.isEmpty()) {
                    Uri.Builder uriBuilder = uri.buildUpon();
                    for (Map.Entry<String, String> entry : queryParameters.entrySet()) {
                        if (StringUtils.isBlank(uri.getQueryParameter(entry.getKey()))) {
                            uriBuilder.appendQueryParameter(entry.getKey(), entry.getValue());
                        }
                    }
                    uri = uriBuilder.build();
                }

                schemeService.process(uri);
            }
        } catch (Exception ex) {
            LoggerFactory.getTraceLogger().error("PublicAddUtils", "scheme跳转异常", ex);
        }

    }

    public static boolean isRapidRepeat() {
        long currentClickTime = System.currentTimeMillis();
        long disparity = currentClickTime - lastClickTime;
        // A click within 500 ms of the last accepted one returns true and does not move the
        // timestamp. With clicks every 300 ms from 0, the one at 300 is a repeat and the one at
        // 600 is accepted. A gap of zero or less counts as a new click.
        if (0 < disparity && disparity < 500) {
            return true;
        } else {
            lastClickTime = currentClickTime;
            return false;
        }
    }
}
