/*
 * Uses reflection to get the AdDBCacheSingleton instance and call its no-argument checkSpaceData
 * method, so this code needs no compile-time reference to that class.
 */
package com.alipay.android.launcher;

import com.alipay.mobile.quinox.utils.TraceLogger;

import java.lang.reflect.Method;

class TabLauncherFragment$11 implements Runnable {
    final /* synthetic */ TabLauncherFragment this$0;

    TabLauncherFragment$11(TabLauncherFragment tabLauncherFragment) {
        this.this$0 = tabLauncherFragment;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Any Throwable is logged under "preload cdp error" and swallowed, including
        // ClassNotFoundException or NoSuchMethodException when the class or method is absent, so
        // run never throws.
        try {
            Class<?> cls = Class.forName("com.alipay.android.phone.businesscommon.advertisement.db.AdDBCacheSingleton");
            Method getInstance = cls.getDeclaredMethod("getInstance", new Class[0]);
            Method checkSpaceData = cls.getDeclaredMethod("checkSpaceData", new Class[0]);
            // getInstance is invoked with a null receiver, so it must be static; otherwise the
            // NullPointerException lands in the catch below.
            checkSpaceData.invoke(getInstance.invoke(null, new Object[0]), new Object[0]);
        } catch (Throwable throwable) {
            TraceLogger.e("TabLauncherFragment", "preload cdp error", throwable);
        }
    }
}
