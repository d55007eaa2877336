/*
 * Calls a supplied class's static postInit(Application) by reflection with the wrapper's launcher
 * application, and logs any failure instead of throwing it.
 */
package com.alipay.mobile.quinox.application;

import android.app.Application;

import com.alipay.mobile.quinox.utils.TraceLogger;

import java.lang.reflect.Method;

class ApmPostInitRunnable implements Runnable {

    final LauncherApplicationWrapper         wrapper;
    final Class clazz;

    ApmPostInitRunnable(LauncherApplicationWrapper wrapper, Class clazz){
        this.wrapper = wrapper;
        this.clazz = clazz;
    }

    @Override
    public void run() {
        try {
            Method postInitMethod = clazz.getDeclaredMethod("postInit", new Class[] {Application.class});
            postInitMethod.setAccessible(true);
            // The null receiver works only for a static postInit. An exception thrown inside
            // postInit is caught below as a wrapped reflection exception.
            postInitMethod.invoke(null, new Object[] {wrapper.mLauncherApplication});
        } catch (Exception e) {
            TraceLogger.w("LauncherApplication", "apm postinit error", e);
        }
    }
}
