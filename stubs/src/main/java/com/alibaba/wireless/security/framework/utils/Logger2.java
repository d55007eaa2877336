/*
 * Stand-in for the security SDK's own logger (com.alibaba.wireless.security.framework), whose
 * framework is not shipped: a line goes to the system log under the SDK's tag.
 */
package com.alibaba.wireless.security.framework.utils;

import android.util.Log;

public class Logger2 {
    public static void log(String msg) {
        Log.d("SecurityFramework", msg);
    }
}
