/*
 * Classifies the device's VM once, in a static initializer, and exposes the result through
 * getVmType. SDK levels 8 to 20 give Dalvik and 21 to 25 give ART, and every other level falls
 * back to ALL. When the level is supported, a YunOS check overrides that choice: an ART runtime
 * library gives AOC, anything else gives Lemur. The two private helpers read Android system
 * properties through reflection, and any failure there counts as "not detected".
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor;

import android.os.Build;

import com.alipay.mobile.quinox.log.Log;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.AndroidVmType;

import java.lang.reflect.Method;

/**
 * Detects the type of the Android VM the app runs on.
 */
public final class AndroidRuntimeCompat {
    /**
     * Written only by the static block below and never changed afterwards, so every caller sees
     * the same value.
     */
    private static AndroidVmType sAndroidVmType;

    public static AndroidVmType getVmType(){
        return sAndroidVmType;
    }

    static {
        sAndroidVmType = AndroidVmType.ALL;

        final int version = Build.VERSION.SDK_INT;
        boolean isSDKSupport = false;
        boolean isRuntimeSupport = false;
        if (version >= 8) { // Android 2.2
            if( version >= 8 && version < 21){
                String vm = System.getProperty("java.vm.version");
                // A VM version starting with "2" marks the SDK as unsupported, so the type is
                // reset to ALL further down. For example, "2.1.0" ends as ALL and "1.6.0" stays
                // Dalvik.
                isSDKSupport = !vm.startsWith("2");
                sAndroidVmType = AndroidVmType.Dalvik;
            }else if (version >= 21 && version <= 25){ // 5.0 - 7.1
                sAndroidVmType = AndroidVmType.ART;
                isSDKSupport = true;
            }
        }
        if (isSDKSupport) { // SDK support
            // The YunOS result takes precedence over the Dalvik/ART choice made above.
            if(isYunOsRuntime()){
                if(isArtRuntime()){
                    sAndroidVmType = AndroidVmType.AOC;
                }else{
                    sAndroidVmType = AndroidVmType.Lemur;
                }
            }
            isRuntimeSupport = true;
            Log.i("Compat","AndFix.Compat: checkSupportSDKVersion() && checkRuntimeSupport()=" + isRuntimeSupport);
        }else{
            sAndroidVmType = AndroidVmType.ALL;
        }

        Log.i("Compat","AndFix.Compat: sAndroidVmType=" + sAndroidVmType);
    }


    /**
     * Returns true only when persist.sys.dalvik.vm.lib, or failing that
     * persist.sys.dalvik.vm.lib.2, equals "libart.so". Any reflection error is swallowed and the
     * result stays false.
     */
    private static boolean isArtRuntime() {
        boolean result = false;
        try {
            Class clazzSystemProperties = Class.forName("android.os.SystemProperties");
            Method getMethod =
                    clazzSystemProperties.getMethod("get", new Class[] { String.class });
            String valueRuntimeLib = (String) getMethod.invoke(clazzSystemProperties, "persist.sys.dalvik.vm.lib");
            Log.d("Compat","runtimeLib is " + valueRuntimeLib);
            if (valueRuntimeLib != null && "libart.so".equals(valueRuntimeLib)) {
                result = true;
            } else {
                valueRuntimeLib = (String) getMethod.invoke(clazzSystemProperties, "persist.sys.dalvik.vm.lib.2");
                Log.d("Compat","runtimeLib2 is " + valueRuntimeLib);
                if (valueRuntimeLib != null && "libart.so".equals(valueRuntimeLib)) {
                    result = true;
                }
            }
        } catch (Exception e) {}
        return result;
    }

    /**
     * Returns true when the system property java.vm.name contains "lemur" in any case, or when
     * ro.yunos.version is non-blank. The code reads java.vm.name through SystemProperties, not
     * through System.getProperty. If the second lookup throws, the value already read for
     * osVersion is still checked.
     */
    private static boolean isYunOsRuntime(){
        String osVersion = null;
        String runTime = null;
        try {
            Class clazzSystemProperties = Class.forName ("android.os.SystemProperties");
            Method getMethod = clazzSystemProperties.getMethod ("get", new Class[] { String.class });
            osVersion = (String) getMethod.invoke (null, new Object[] { "ro.yunos.version" });
            runTime = (String) getMethod.invoke (null, new Object[] { "java.vm.name" });
        } catch (Exception e) {
        }
        if ((runTime != null && runTime.toLowerCase ().contains ("lemur")) || (osVersion != null && osVersion.trim ().length () > 0)) {
            return true;
        }
        return false;
    }
}
