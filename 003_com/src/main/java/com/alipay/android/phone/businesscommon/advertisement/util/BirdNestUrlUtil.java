/*
 * Looks up the container page URL through the framework's BeehiveService and its URL getter.
 */
package com.alipay.android.phone.businesscommon.advertisement.util;

import com.alipay.mobile.beehive.api.BeehiveService;
import com.alipay.mobile.beehive.api.BirdNestUrlGetter;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;

public final class BirdNestUrlUtil {

    /**
     * 获取容器页面地址
     */
    public static String getBirdNestUrl(){
        // Returns null when the getter is absent or when any step throws, and the error is then
        // logged. A missing service also ends here, because calling a method on null throws.
        try {
            MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            BeehiveService beehiveService = (BeehiveService) microApplicationContext
                    .findServiceByInterface(BeehiveService.class.getName());
            BirdNestUrlGetter birdNestUrlGetter = beehiveService.getBirdNestUrlGetter();
            if (null == birdNestUrlGetter) {
                return null;
            }
            return birdNestUrlGetter.getUrl();
        } catch (Exception e) {
            AdLogger.logError("BirdNestUrlGetterUtil error", e);
        }
        return null;
    }
}
