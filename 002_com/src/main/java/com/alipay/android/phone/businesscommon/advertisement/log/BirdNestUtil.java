/*
 * Looks up BeehiveService in the micro-application context and returns the URL from its BirdNest
 * URL getter. It returns null when the getter is null, and it logs and returns null when any step
 * throws.
 */
package com.alipay.android.phone.businesscommon.advertisement.log;

import com.alipay.mobile.beehive.api.BeehiveService;
import com.alipay.mobile.beehive.api.BirdNestUrlGetter;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;

public final class BirdNestUtil {
    public static String getBirdNestUrl() {
        try {
            MicroApplicationContext appContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            Class serviceClass = BeehiveService.class;
            BeehiveService beehiveService = (BeehiveService) appContext.findServiceByInterface(serviceClass.getName());
            // If the service lookup returned null, this call throws, the catch logs the error, and
            // the method returns null.
            BirdNestUrlGetter urlGetter = beehiveService.getBirdNestUrlGetter();
            if (urlGetter != null) {
                return urlGetter.getUrl();
            }
        } catch (Exception e) {
            AdLog.logError("BirdNestUrlGetterUtil error", e);
        }

        return null;
    }
}
