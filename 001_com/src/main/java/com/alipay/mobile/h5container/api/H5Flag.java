package com.alipay.mobile.h5container.api;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide flags of the H5 container.
 */
public class H5Flag {
    /** True once the web view core has finished loading. */
    public static boolean ucReady = false;
    /** True when the device is located in mainland China. */
    public static boolean isInChane = true;

    /** Sessions whose open-auth grant has been given, by session id. */
    private static final Map<String, Boolean> openAuthGrantFlags = new HashMap<String, Boolean>();

    public static synchronized boolean getOpenAuthGrantFlag(String sessionId) {
        Boolean flag = openAuthGrantFlags.get(sessionId);
        return flag != null && flag;
    }

    public static synchronized void setOpenAuthGrantFlag(String sessionId, boolean granted) {
        openAuthGrantFlags.put(sessionId, granted);
    }
}
