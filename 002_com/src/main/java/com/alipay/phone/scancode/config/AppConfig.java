/*
 * Reads two boolean switches from the config service obtained through ServiceLocator. Each switch
 * is false when the service is missing or its value is empty.
 */
package com.alipay.phone.scancode.config;

import android.text.TextUtils;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.bqcscanservice.Logger;
import com.alipay.mobile.scan.util.ServiceLocator;

public final class AppConfig
{
    public static boolean isBleScanEnabled() {
        final ConfigService configService = (ConfigService) ServiceLocator.getInstance().getService(ConfigService.class.getName());
        if (configService != null) {
            final String s = configService.getConfig("scan_enable_ble");
            Logger.d("AppConfig", "enableBleStr:" + s);
            if (!TextUtils.isEmpty(s)) {
                // Boolean.parseBoolean gives true only for "true", in any letter case. Any other
                // non-empty text, such as "1" or "YES", yields false.
                return Boolean.parseBoolean(s);
            }
        }
        return false;
    }
    
    public static boolean isRsBinarizeEnabled() {
        final ConfigService configService = (ConfigService) ServiceLocator.getInstance().getService(ConfigService.class.getName());
        if (configService != null) {
            String s = configService.getConfig("enable_rs_binarize");
            if (!TextUtils.isEmpty(s)) {
                return Boolean.parseBoolean(s);
            }
        }
        return false;
    }

}
