package com.alipay.mobile.apmap.util;

/**
 *  类AdapterUtil.java的实现描述：2d和3d适配层
 */
public class AdapterUtil {
    /**
     * -1 means not probed yet, 0 means the class was found, and 1 means it was not.
     */
    private static int flag = -1;
    public static final String MAP_BUNDLE_NAME = "android-phone-thirdparty-amap3dmap";

    public static boolean is2dMapSdk() {
        boolean is2dSdk;
        // Probe once for the SDK flag class and cache the result
        if(flag == -1){
            // Any Throwable, including linkage errors, counts as the class being absent.
            try {
              Class.forName("com.amap.api.maps.SDKFlag");  
              flag = 0;
            } catch (Throwable e) {
                flag = 1;
            }
        }
        // True only when com.amap.api.maps.SDKFlag loaded on the first probe.
        is2dSdk = flag == 0;
        return is2dSdk;
    }

}
