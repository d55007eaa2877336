/*
 * Routes navigation requests. URLs starting with "alipays" go to the platform SchemeService, other
 * URLs open in an H5 container through startApp, and activity classes start through the top
 * running micro application.
 */
package com.alipay.mobile.emotion.util;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.SchemeService;

public class JumpUtil {
    public static final int DEFAULT_REQCODE = -1;

    /**
     * The title bar is shown and the toolbar hidden; the title is set only when non-empty, and the
     * url is passed on as given.
     */
    public static void jumpToH5(String url, String defaultTitle) {
        Bundle bundle = new Bundle();
        if (!StringUtils.isEmpty(defaultTitle)) {
            bundle.putString("defaultTitle", defaultTitle);
        }
        bundle.putBoolean("showToolBar", false);
        bundle.putBoolean("showTitleBar", true);
        bundle.putString("url", url);
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp("20000999", "20000067", bundle);
    }

    public static void startActivity(Bundle bundle, Class<?> cls) {
        // -1 is the same value as DEFAULT_REQCODE.
        startActivityForResult(bundle, cls, -1);
    }

    public static void startActivity(String scheme) {
        ((SchemeService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(SchemeService.class.getName())).process(Uri.parse(scheme));
    }

    public static void startActivityForResult(Bundle bundle, Class<?> cls, int requestCode) {
        MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // The activity is started on behalf of whichever micro application is on top at call time.
        microApplicationContext.startActivityForResult(microApplicationContext.findTopRunningApp(), intent, requestCode);
    }

    public static void startApp(String str, Bundle bundle) {
        // A null bundle makes the call do nothing, unlike startActivityForResult, which accepts
        // null.
        if (bundle != null) {
            LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp("20000999", str, bundle);
        }
    }

    public static void startH5OrActivty(String url) {
        if (!StringUtils.isEmpty(url)) {
            if (url.startsWith("alipays")) {
                startActivity(url);
            } else {
                jumpToH5(url, null);
            }
        }
    }
}
