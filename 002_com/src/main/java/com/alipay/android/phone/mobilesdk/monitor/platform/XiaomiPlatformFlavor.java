/*
 * Checks the app's auto-start app-op through AppOpsManager members found by reflection. It returns
 * 1 when the mode is allowed, 0 when it is ask or cannot be read, and 2 otherwise. The constructor
 * caches the service, checkOpNoThrow and the MODE_ALLOWED and MODE_ASK constants. Each
 * getPermissionState call then resolves OP_AUTO_START by name and runs the cached method against
 * it.
 */
package com.alipay.android.phone.mobilesdk.monitor.platform;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class XiaomiPlatformFlavor implements PlatformFlavor.IPlatformFlavor {
    private Context context;
    private AppOpsManager appOpsManager;
    private Method checkOpMethod;
    private int modeAllowed = Integer.MIN_VALUE;
    /**
     * Both stay Integer.MIN_VALUE if their lookups fail, and MODE_ASK is read only after
     * MODE_ALLOWED succeeds.
     */
    private int modeAsk = Integer.MIN_VALUE;

    public XiaomiPlatformFlavor(Context context) {
        try {
            this.context = context;
            this.appOpsManager = (AppOpsManager) context.getSystemService("appops");
            try {
                this.checkOpMethod = AppOpsManager.class.getMethod("checkOpNoThrow", new Class[]{Integer.TYPE, Integer.TYPE, String.class});
                this.checkOpMethod.setAccessible(true);
                try {
                    Field field = AppOpsManager.class.getField("MODE_ALLOWED");
                    field.setAccessible(true);
                    this.modeAllowed = field.getInt((Object) null);
                    try {
                        Field askField = AppOpsManager.class.getField("MODE_ASK");
                        askField.setAccessible(true);
                        this.modeAsk = askField.getInt((Object) null);
                    } catch (Throwable th) {
                        LoggerFactory.getTraceLogger().error("XiaomiPlatformFlavor", th);
                    }
                } catch (Throwable th) {
                    LoggerFactory.getTraceLogger().error("XiaomiPlatformFlavor", th);
                }
            } catch (Throwable th) {
                LoggerFactory.getTraceLogger().error("XiaomiPlatformFlavor", th);
            }
        } catch (Throwable th) {
            LoggerFactory.getTraceLogger().error("XiaomiPlatformFlavor", th);
        }
    }

    /**
     * Unlike the Samsung flavor, which folds allowed into 0, this method returns 1 for allowed.
     * That keeps it distinct from the 0 returned on pre-KitKat devices, a broken setup or a
     * reflection failure.
     */
    private int checkOpPermission(String str) {
        int mode;
        if (PlatformChecker.isPreKitkat()) {
            return 0;
        }
        if (this.checkOpMethod == null || this.appOpsManager == null || this.context == null) {
            LoggerFactory.getTraceLogger().error("XiaomiPlatformFlavor", "invoke checkPermission but env is broken.");
            return 0;
        }
        try {
            Field field = AppOpsManager.class.getField(str);
            field.setAccessible(true);
            // The op code comes from a static field looked up by name. If the running framework
            // has no such field, getField throws and the method returns 0.
            mode = ((Integer) this.checkOpMethod.invoke(this.appOpsManager, new Object[]{Integer.valueOf(field.getInt((Object) null)), Integer.valueOf(Process.myUid()), this.context.getPackageName()})).intValue();
        } catch (Throwable th) {
            LoggerFactory.getTraceLogger().error("XiaomiPlatformFlavor", "invoke checkPermission failed.", th);
            return 0;
        }
        // For example, with MODE_ALLOWED 0, mode 0 gives 1, a mode equal to MODE_ASK gives 0, and
        // any other mode gives 2.
        if (mode == this.modeAllowed) {
            return 1;
        }
        if (mode == this.modeAsk) {
            return 0;
        }
        return 2;
    }

    public final int getPermissionState() {
        return checkOpPermission("OP_AUTO_START");
    }
}
