/*
 * Installs a home-screen shortcut through ShortCutService, but only after asking that same service
 * whether desktop shortcuts are supported. addShortCut calls isShortCutSupported2 first. It then
 * looks the service up again, loads the title and icon from the payee resources, and hands them
 * over with a fixed app id and source data. Both methods catch every exception and only log it, so
 * callers never see a failure.
 */
package com.alipay.mobile.payee.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.ShortCutService;
import com.alipay.mobile.payee.R;
import com.alipay.mobile.payee.util.stream.Maps;

import java.util.Map;

public class ShortCutHelper {

    public static void addShortCut() {
        // When the support query threw, this is false and nothing is installed.
        if (ShortCutHelper.isShortCutSupported2()) {
            try {
                ShortCutService meService = AlipayApplication.getInstance().getMicroApplicationContext()
                        .findServiceByInterface(ShortCutService.class.getName());
                Resources res = PayeeUtil.getPayeeResources();
                String name = res.getString(R.string.title_name);
                Bitmap bitmap = BitmapFactory.decodeResource(res, R.drawable.payee_shortcut);
                // No extra params are passed, so only shortCutData carries the source tags.
                Map params = null;
                Map<String, String> shortCutData = Maps.newHashMap();
                // The source and sourceId entries are both the literal "shortcut", and the map
                // returned by putPairs replaces the empty one.
                shortCutData = Maps.putPairs(shortCutData,
                        Maps.pair("source", "shortcut"),
                        Maps.pair("sourceId", "shortcut"));
                String appId = "20000123";
                meService.installAppSchemeShortCut(appId, name, bitmap, shortCutData, params);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error("PayeeShortCutHelper", "add short cut exception ", e);
            }
        }
    }

    /**
     * Defaults to false, so a failed lookup, a null service (whose call throws inside the try) or
     * a throwing query all read as unsupported.
     */
    private static boolean isShortCutSupported2() {
        boolean isSupported = false;
        try {
            ShortCutService meService = AlipayApplication.getInstance()
                    .getMicroApplicationContext()
                    .findServiceByInterface(ShortCutService.class.getName());
            LoggerFactory.getTraceLogger().debug("PayeeShortCutHelper", "begin query isSupportInstallDesktopShortCut");
            isSupported = meService.isSupportInstallDesktopShortCut();
            LoggerFactory.getTraceLogger().debug("PayeeShortCutHelper", "isSupportInstallDesktopShortCut get " + isSupported);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("PayeeShortCutHelper", "isShortCutSupported()", e);
        }
        return isSupported;
    }
}
