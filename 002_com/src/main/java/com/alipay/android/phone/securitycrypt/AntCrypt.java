/*
 * Declares native entry points and loads the three shared libraries behind them. The natives must
 * not be called until loadLibraries has returned true.
 */
package com.alipay.android.phone.securitycrypt;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.HashMap;
import java.util.Map;

public class AntCrypt {

    public static native void methodDA(Object input, int key);

    public static native void methodDL(Object in);

    public static native void methodDM(Object key);
    
    /**
     * Results arrive in the passed map, where AntCryptInitValve reads the result, content and
     * extern keys. The returned value is not used there.
     */
    public static native Map getContentWithKey(String png, String key, String content, HashMap result);

    public static boolean loadLibraries() {
        boolean ret = false;
        try {
            System.loadLibrary("openssl");
            System.loadLibrary("antpng");
            System.loadLibrary("securitycrypt");
            // Set only after all three loads succeed, so any load error returns false instead of
            // throwing.
            ret = true;
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("AntCrypt", "load library error.", e);
        }
        return ret;
    }
}
