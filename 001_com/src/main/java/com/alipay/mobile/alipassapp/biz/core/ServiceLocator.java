/*
 * Looks up framework services by interface class name on the micro-application context from
 * PassUtils.getMicroApplicationContext2. Each getter returns null when that context is null.
 * Otherwise, whatever the lookup returns, null included, is cast and handed back, so callers must
 * null-check the result, as PassUtils does. The scheme service uses findServiceByInterface; the
 * other four use getExtServiceByInterface.
 */
package com.alipay.mobile.alipassapp.biz.core;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.framework.service.ext.openplatform.service.AppManageService;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;

public final class ServiceLocator {

    public static AuthService getAuthService() {
        MicroApplicationContext microApplicationContext = PassUtils.getMicroApplicationContext2();
        if (microApplicationContext == null) {
            return null;
        }
        return (AuthService) microApplicationContext.getExtServiceByInterface(AuthService.class.getName());
    }


    public static SchemeService getSchemeService() {
        MicroApplicationContext microApplicationContext = PassUtils.getMicroApplicationContext2();
        if (microApplicationContext == null) {
            return null;
        }
        return (SchemeService) microApplicationContext.findServiceByInterface(SchemeService.class.getName());
    }


    public static AppManageService getAppManageService() {
        MicroApplicationContext microApplicationContext = PassUtils.getMicroApplicationContext2();
        if (microApplicationContext == null) {
            return null;
        }
        return (AppManageService) microApplicationContext.getExtServiceByInterface(AppManageService.class.getName());
    }


    public static MultimediaImageService getMultimediaImageService() {
        MicroApplicationContext microApplicationContext = PassUtils.getMicroApplicationContext2();
        if (microApplicationContext == null) {
            return null;
        }
        return (MultimediaImageService) microApplicationContext.getExtServiceByInterface(MultimediaImageService.class.getName());
    }

    public static SocialSdkContactService getSocialContactService() {

        MicroApplicationContext microApplicationContext = PassUtils.getMicroApplicationContext2();
        if (microApplicationContext == null) {
            return null;
        }
        return (SocialSdkContactService) microApplicationContext.getExtServiceByInterface(SocialSdkContactService.class.getName());
    }
}
