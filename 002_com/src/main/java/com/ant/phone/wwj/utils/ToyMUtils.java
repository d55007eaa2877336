package com.ant.phone.wwj.utils;

import android.content.res.Resources;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.mrtc.api.service.APMultimediaToyMRTVCService;

/**
 * Helpers of the toy machine screen: the streaming service, the signed-in user, screen sizes and
 * its log.
 */
public final class ToyMUtils {
    private static final String TAG = "ToyMachine";

    public static APMultimediaToyMRTVCService getToyMrtvcService() {
        MicroApplicationContext context = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        return (APMultimediaToyMRTVCService) context.findServiceByInterface(APMultimediaToyMRTVCService.class.getName());
    }

    /**
     * "" when there is no auth service or no signed-in user.
     */
    public static String getUserId() {
        MicroApplicationContext context = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        AuthService authService = (AuthService) context.findServiceByInterface(AuthService.class.getName());
        if (authService == null) {
            return "";
        }
        UserInfo userInfo = authService.getUserInfo();
        return userInfo == null ? "" : userInfo.getUserId();
    }

    /**
     * The system status bar's height in pixels, 0 when the system does not say.
     */
    public static int getSysStutusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /**
     * Points, as the H5 page gives positions, to pixels: one point is one density-independent pixel.
     */
    public static float pt2px(float pt) {
        return pt * Resources.getSystem().getDisplayMetrics().density;
    }

    public static void log(String tag, String msg) {
        LoggerFactory.getTraceLogger().info(TAG, tag + ": " + msg);
    }
}
