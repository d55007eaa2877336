/*
 * Checks whether native NEON processing may run on this device and keeps a user-toggled switch
 * that forces it off. A static table maps lowercase manufacturer names to lists of blocked models.
 * Support is reported only for devices not listed there. The force-disable switch is a marker file
 * on external storage: toggleForceDisable creates or removes it, and isForceDisable tests for it.
 * Deleting the file goes through the aspect center as a closure, so the join point built in static
 * setup must exist before any delete.
 */
package com.alipay.android.phone.falcon.arplatform;

import android.os.Build;
import android.os.Environment;

import com.alipay.android.phone.falcon.util.log.LogUtil;
import com.alipay.mobile.aspect.AliAspectCenter;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class FalconNativeSupportHelper {
    private static final String TAG = "FalconNativeSupportHelper";
    private static final String LOCAL_NEON_DISABLEFILE = "alipay/multimedia/.disableNEONNative";
    private static JoinPoint.StaticPart ajc$tjp_0;
    /**
     * Keys are lowercase manufacturers, and values are comma-joined lowercase model names.
     */
    private static Map sBlackMap_NEON;

    static {
        // This runs first in the static block, so the delete join point is ready before the map is
        // built or any method is called.
        ajc$preClinit();
        sBlackMap_NEON = new HashMap();
        try {
            sBlackMap_NEON.put("samsung", "GT-I9103,GT-P7310,GT-P7300,GT-P7510,GT-P5210,GT-P5200".toLowerCase());
            sBlackMap_NEON.put("hisense", "HS-T96".toLowerCase());
            sBlackMap_NEON.put("zte", "ZTE U930,ZTE U880F1,ZTE U970".toLowerCase());
            sBlackMap_NEON.put("motorola", "Xoom,Xoom Wifi,MB860,MB855".toLowerCase());
            sBlackMap_NEON.put("asus", "Transformer TF101".toLowerCase());
            sBlackMap_NEON.put("lge", "LG-P990".toLowerCase());
            sBlackMap_NEON.put("huawei", "HUAWEI P6-T00".toLowerCase());
            sBlackMap_NEON.put("lenovo", "Lenovo K80M".toLowerCase());
        } catch (Throwable e) {
            LogUtil.logError(TAG, e);
        }
    }

    /**
     * The model is found by substring search in the comma-joined list. For example, model "Xoom"
     * from "motorola" becomes "xoom", which occurs in "xoom,xoom wifi,mb860,mb855", so the result
     * is true.
     */
    private static boolean inNEONBlackList(Map map) {
        boolean result = false;
        String manufacturer = Build.MANUFACTURER.toLowerCase();
        if (map.containsKey(manufacturer) && ((String) map.get(manufacturer)).contains(Build.MODEL.toLowerCase())) {
            result = true;
        }
        // The result and device names are logged on every call, whether the device is listed or
        // not.
        LogUtil.logError(TAG, "inNEONBlackList: " + result + ", [" + Build.MANUFACTURER + "#" + Build.MODEL + "]");
        return result;
    }

    /**
     * Starts at true, so an exception in the lookup leaves the device treated as supported.
     */
    public static boolean isDeviceSupportNEONProcess() {
        boolean ret = true;
        try {
            ret = !inNEONBlackList(sBlackMap_NEON);
        } catch (Throwable e) {
            LogUtil.logError(TAG, "isSupportNativeProcess error", e);
        }
        return ret;
    }

    public static boolean isForceDisable() {
        boolean z = false;
        // When external storage is not mounted, the switch reads as off.
        if ("mounted".equals(Environment.getExternalStorageState())) {
            z = new File(Environment.getExternalStorageDirectory(), LOCAL_NEON_DISABLEFILE).exists();
        }
        return z;
    }

    /**
     * Passing true creates the marker file, and passing false deletes it if present. When storage
     * is not mounted, nothing happens.
     */
    public static void toggleForceDisable(boolean disable) {
        LogUtil.logDebug(TAG, "toggleForceDisable disable: " + disable);
        if ("mounted".equals(Environment.getExternalStorageState())) {
            File file = new File(Environment.getExternalStorageDirectory(), LOCAL_NEON_DISABLEFILE);
            if (disable) {
                // Parent folders must exist for createNewFile to succeed. If the file already
                // exists, the call just leaves it in place.
                file.getParentFile().mkdirs();
                try {
                    file.createNewFile();
                    return;
                } catch (Exception e) {
                    LogUtil.logError(TAG, "toggleForceDisable error, " + e);
                    return;
                }
            }
            // Deletion runs only when the file exists, so turning off an unset switch does
            // nothing.
            if (file.exists()) {
                // file.delete() routed through the aspect center
                JoinPoint point = Factory.makeJP(ajc$tjp_0, null, file);
                Conversions.booleanValue(AliAspectCenter.aspectOf().doAspect(
                        new FalconNativeSupportHelper$AjcClosure1(new Object[]{file, point}).linkClosureAndJoinPoint(16)));
            }
        }
    }

    /**
     * Holds the real delete that the closure runs when the aspect center proceeds.
     */
    static final boolean delete_aroundBody0(File file, JoinPoint joinPoint) {
        return file.delete();
    }

    /**
     * Builds the static join point that describes the File.delete call, and stores it for
     * toggleForceDisable.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("FalconNativeSupportHelper.java", FalconNativeSupportHelper.class);
        ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("1", "delete", "java.io.File", "", "", "", "boolean"), 74);
    }
}
