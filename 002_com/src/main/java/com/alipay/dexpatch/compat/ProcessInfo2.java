/*
 * Finds the current process's name through ActivityThread by reflection. It then classifies the
 * process against the package name as main, push, tools or sss, or else derives a tag from the
 * name.
 */
package com.alipay.dexpatch.compat;

import android.content.Context;
import android.text.TextUtils;

import java.lang.reflect.Method;

public final class ProcessInfo2 {
    private String processName;
    private String processTag;

    public boolean isMainProcess;
    private boolean isPushProcess;
    private boolean isSssProcess;
    private boolean isToolsProcess;

    /**
     * processName is cleared before resolveProcessName runs, so the reflective lookup is always
     * used here. If the lookup fails, the name is null, every comparison is false and the tag
     * becomes "unknown". Example: with package "pkg", process "pkg:web" gives the tag "web", and
     * "PKG" gives "main" because that check ignores case.
     */
    public ProcessInfo2(Context context) {
        this.processName = "";
        this.processTag = "";
        this.isMainProcess = false;
        this.isPushProcess = false;
        this.isToolsProcess = false;
        this.isSssProcess = false;


        String packageName = context.getPackageName();
        this.processName = resolveProcessName();
        this.isMainProcess = packageName.equalsIgnoreCase(this.processName);
        this.isPushProcess = new StringBuilder(packageName).append(':').append("push").toString().equalsIgnoreCase(
                this.processName);
        this.isToolsProcess = new StringBuilder(packageName).append(':').append("tools").toString().equalsIgnoreCase(
                this.processName);
        // Unlike the other three checks, this one is case-sensitive.
        this.isSssProcess = new StringBuilder(packageName).append(':').append("sss").toString().equals(this.processName);

        if (this.isMainProcess) {
            this.processTag = "main";
        } else if (this.isPushProcess) {
            this.processTag = "push";
        } else if (this.isToolsProcess) {
            this.processTag = "tools";
        } else if (this.isSssProcess) {
            this.processTag = "sss";
        } else if (TextUtils.isEmpty(this.processName)) {
            this.processTag = "unknown";
        } else {
            // Removes every occurrence of the package name plus a colon, so a name without that
            // prefix is kept unchanged.
            this.processTag = this.processName.replace(new StringBuilder(packageName).append(':').toString(), "");
        }
    }

    // looks up a no-arg method on the class or its superclasses
    private static Method findMethod(Class clazz, String name) throws NoSuchMethodException {
        // Each class's own declarations are searched, including private ones, and the method found
        // is made accessible. When getSuperclass returns null, a NoSuchMethodException carrying
        // the name is thrown.
        while (true) {
            try {
                Method method = clazz.getDeclaredMethod(name, new Class[0]);
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException e) {
                clazz = clazz.getSuperclass();
                if (clazz == null) {
                    throw new NoSuchMethodException(name);
                }
            }
        }
    }

    /**
     * Returns the stored name if one is set, otherwise
     * ActivityThread.currentActivityThread().getProcessName(). Any failure is logged and yields
     * null.
     */
    private String resolveProcessName() {
        String name;
        if (!TextUtils.isEmpty(this.processName)) {
            name = this.processName;
        } else {
            try {
                Class activityThreadClazz = Class.forName("android.app.ActivityThread");
                Method currentActivityThread = findMethod(activityThreadClazz, "currentActivityThread");
                Object activityThread = currentActivityThread.invoke(null);
                Method getProcessName = findMethod(activityThreadClazz, "getProcessName");
                name = (String) getProcessName.invoke(activityThread);
            } catch (Throwable thr) {
                DexPLogger.error("DexP.ProcessInfo", thr);
                name = null;
            }
        }
        return name;
    }
}
