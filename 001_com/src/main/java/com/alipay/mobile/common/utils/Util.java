/*
 * Derives a value from the logged-in user's id through MD5Util.encrypt, optionally with a suffix,
 * and checks whether a set of area fields forms an accepted combination.
 */
package com.alipay.mobile.common.utils;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;

public class Util {
    public static final String getCurrentUserIdMD5() {
    	return getCurrentUserIdMd5WithSuffix(null);
    }
    
    /**
     * Returns null when AuthService, the UserInfo or its user id is missing, and logs a debug line
     * for each case. A non-empty extra is appended to the user id before MD5Util.encrypt; a null
     * or empty extra encrypts the id alone.
     */
    public static final String getCurrentUserIdMd5WithSuffix(String extra) {
        String userIdMd5 = null;
        AuthService authService = (AuthService) AlipayApplication.getInstance()
                .getMicroApplicationContext().getExtServiceByInterface(AuthService.class.getName());
        if (authService == null) {
            l("authService is nullllllllllllllllll");
            return userIdMd5;
        }
        UserInfo userInfo = authService.getUserInfo();
        if (userInfo == null) {
            l("userInfo is nullllllllllllllllll");
            return userIdMd5;
        }
        if (TextUtils.isEmpty(userInfo.getUserId())) {
            l("userid is nullllllllllllllllll or empty ");
        } else {
        	if (TextUtils.isEmpty(extra)) {
        		userIdMd5 = MD5Util.encrypt(userInfo.getUserId());
        	} else {
        		userIdMd5 = MD5Util.encrypt(userInfo.getUserId() + extra);
        	}
        }
        return userIdMd5;
    }

    /**
     * Returns true when the country is non-empty and not exactly 中国, or when province and city are
     * both non-empty. For example, (中国, a, b) gives true, (中国, a, empty) gives false, and (null,
     * empty, b) gives false.
     */
    public static boolean isIegalAreaData(String countryValue, String cityValue, String provinceValue) {
        if ((!"中国".equals(countryValue) && !TextUtils.isEmpty(countryValue))
                || (!TextUtils.isEmpty(provinceValue) && !TextUtils.isEmpty(cityValue))) {
            return true;
        }
        return false;
    }

    /**
     * Prefixes each message before logging it at debug level under the tag Util.
     */
    public static final void l(String message)
    {
        LoggerFactory.getTraceLogger().debug("Util", "Securitybiz util " + message);
    }
}
