/*
 * Decides as an int flag whether native NEON code should run. It returns 1 only when the device is
 * not on the local NEON blacklist and a cloud AR config exists for the given Android ID with its
 * switch on. Otherwise it returns 0.
 */
package com.alipay.android.phone.falcon.arplatform;

import com.alipay.android.phone.falcon.ar.render.cloudconfig.ConfigManager;
import com.alipay.android.phone.falcon.ar.render.cloudconfig.FalconARConfig;

public class FalconCompatableHelper {

    public static int isSupportNeon(String androidID) {
        boolean isDeviceSupportNEON = FalconNativeSupportHelper.isDeviceSupportNEONProcess();
        if (!isDeviceSupportNEON) {
            // the cloud config is only consulted for devices that can run NEON
            return 0;
        }
        boolean isConfigNeonSwitchOn;
        boolean isNeedDoNeon;
        FalconARConfig falconARConfig = ConfigManager.getInstance().getFalconARConfig(
                androidID);

        // A missing config counts as switched off, so a device without config always gets 0.
        if (falconARConfig == null) {
            isConfigNeonSwitchOn = false;
        } else {
            isConfigNeonSwitchOn = falconARConfig.isFalconAROn();
        }

        // This line is reached only after the blacklist check passed, so the result here is
        // decided by the config switch.
        isNeedDoNeon = isConfigNeonSwitchOn && isDeviceSupportNEON;
        return isNeedDoNeon ? 1 : 0;

    }

}
