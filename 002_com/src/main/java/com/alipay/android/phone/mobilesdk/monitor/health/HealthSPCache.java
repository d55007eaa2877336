/*
 * Static helpers that return SharedPreferences by name from the logging context's application
 * Context. They open the file either private to the app or with MODE_MULTI_PROCESS, which lets
 * another process's changes be reloaded.
 */
package com.alipay.android.phone.mobilesdk.monitor.health;

import android.content.Context;
import android.content.SharedPreferences;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public class HealthSPCache {
    
    public static SharedPreferences getPrivatePreferences(String name) {
        
        return LoggerFactory.getLogContext().getApplicationContext().getSharedPreferences(
            name, Context.MODE_PRIVATE);
    }
    
    public static SharedPreferences getMultiProcessPreferences(String name) {
        
        return LoggerFactory.getLogContext().getApplicationContext().getSharedPreferences(
            name, Context.MODE_MULTI_PROCESS);
    }
}
