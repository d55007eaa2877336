/*
 * Installs multidex class loading into LauncherApplicationWrapper's class loader at maximum thread
 * priority. It then points the application's package info back at that same loader.
 */
package com.alipay.mobile.quinox.application;

import com.alipay.mobile.quinox.ClassLoaderInstaller;
import com.alipay.mobile.quinox.utils.ReflectUtil;
import com.alipay.mobile.quinox.utils.SystemUtil;
import com.alipay.mobile.quinox.utils.TraceLogger;

class RollbackClassLoaderRunnable implements Runnable {
    final LauncherApplicationWrapper wrapper;
    final boolean libLoaded;
    RollbackClassLoaderRunnable(LauncherApplicationWrapper wrapper,boolean libLoaded){
        this.wrapper = wrapper;
        this.libLoaded = libLoaded;
    }

    @Override
    public void run() {
        // Priority is raised while the install runs and set back to normal at the end.
        Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
        Thread.currentThread().setName("doInstallMultiDex");
        // The hook is installed only when the system allows hooking and the caller reports that
        // the native library was loaded.
        if(SystemUtil.canHook() && libLoaded){
            wrapper.mQuinoxMultiDex.installHook("main");
        }
        wrapper.mQuinoxMultiDex.install(LauncherApplicationWrapper.class.getClassLoader());
        ClassLoaderInstaller multiDex = wrapper.mQuinoxMultiDex;
        TraceLogger.d("QuinoxMultiDex", "rollbackComponentClassLoader() begin.");
        // restore the class loader held by mPackageInfo
        try {
            // Reflectively sets mClassLoader on the base context's mPackageInfo to this class's
            // loader. Any failure is logged and the run continues.
            Object packageInfo = ReflectUtil.getFieldValue(multiDex.application.getBaseContext(), "mPackageInfo");
            ReflectUtil.setFieldValue(packageInfo, "mClassLoader", LauncherApplicationWrapper.class.getClassLoader());
        } catch (Throwable tr) {
            TraceLogger.w("QuinoxMultiDex", tr);
        }
        TraceLogger.d("QuinoxMultiDex", "rollbackComponentClassLoader() end.");
        Thread.currentThread().setPriority(Thread.NORM_PRIORITY);
    }
}
