/*
 * Reads a remote config switch through the framework ConfigService.
 */
package com.belrovia.wealth.qengine.core.utils;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public class QEngineConfigUtil {

    /**
     * 判断是否打开了同步的开关
     *
     * @return
     */
    public static boolean isSyncSwitchOpen() {
        ConfigService configService = (ConfigService) LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext()
                .getExtServiceByInterface(ConfigService.class.getName());

        String switchValue = configService.getConfig("kAFwealthStockSyncKey");
        // Only the string false, in any letter case, turns the switch off; a missing key or any
        // other value leaves it on.
        if (switchValue != null && "false".equalsIgnoreCase(switchValue)) {
            return false;
        }

        return true;
    }

}
