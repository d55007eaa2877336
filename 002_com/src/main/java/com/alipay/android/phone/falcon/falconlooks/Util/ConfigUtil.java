/*
 * Classifies the device once, when the class is first initialized, by CPU core count and total
 * memory, and exposes the result through static fields. level ends up 1, 2 or 3, and isdeviceOk
 * gates isSupportWaterMark, which returns true only when the cloud switch is on and the device
 * passed. An exception during probing marks the device unsupported and leaves level at whatever
 * value it had reached, 1 if it was never set.
 */
package com.alipay.android.phone.falcon.falconlooks.Util;

import android.content.Context;

import com.alipay.android.phone.falcon.falconlooks.falconLog;
import com.alipay.mobile.common.logging.api.DeviceHWInfo;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public class ConfigUtil {
    public static boolean isdeviceOk = false;
    public static int level = 1;

    public static boolean isSupportWaterMark(boolean bCloudBeauty){
        boolean ret = false;
        falconLog.i("BeautyRender Configutil " +"cloudSwitch:"+bCloudBeauty);
        if (bCloudBeauty){
            ret = isdeviceOk;
        }
        return ret;
    }

    static{
            try {
                falconLog.i("BeautyRender Configutil " +"isDeviceValid");
                Context cx = LauncherApplicationAgent.getInstance().getBaseContext();
                int cores = DeviceHWInfo.getNumberOfCPUCores();
                double mem = DeviceHWInfo.getTotalMemory(cx)/1024.0f/1024.0f/1024.0f;

                falconLog.i("BeautyRender Configutil "+"cores,mem:"+cores +","+mem);

                // Example: 8 cores with 3.0 gives level 3, 4 cores with 2.5 gives level 2, and 8
                // cores with 1.5 gives level 1 but still passes the device check below.
                if (cores >= 6 && mem >= 2.5){
                    level = 3;
                } else if (cores >= 4 && mem >= 2.0) {
                    level = 2;
                }else {
                    level = 1;
                }
                // This threshold is independent of level, so a device can be level 1 and still set
                // isdeviceOk true.
                if (cores >= 4 && mem >= 1.2){
                    isdeviceOk =  true;
                } else {
                    falconLog.seed("ConfigUtil","cores,mem" + cores + "," +mem);
                    isdeviceOk = false;
                }
            }catch (Exception e){
                falconLog.e("BeautyRender ConfigUtil:"+e.toString());
                isdeviceOk = false;
            }

        }
}
