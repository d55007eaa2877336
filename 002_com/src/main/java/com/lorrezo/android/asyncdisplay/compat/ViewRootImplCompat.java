/*
 * Reports touch mode by loading android.view.ViewRootImpl by name and reflectively calling its
 * isInTouchMode with null as the target object, so the method is called without an instance.
 */
package com.lorrezo.android.asyncdisplay.compat;

import com.lorrezo.android.asyncdisplay.util.LG;

import java.lang.reflect.Method;

public class ViewRootImplCompat {
    private static final String TAG = "ViewRootImplCompat";

    public static boolean isInTouchMode() {
        // The result defaults to true, and true is returned when the class cannot be loaded or the
        // call yields no Boolean.
        boolean ret = true;
        Class viewRootImpl = null;
        try {
            viewRootImpl = Class.forName("android.view.ViewRootImpl");
        } catch (ClassNotFoundException e) {
            LG.e(TAG, "ClassNotFoundException", e);
            return ret;
        }
        Method method = ReflectionUtil.getMethod("ViewRootImpl.isInTouchMode", viewRootImpl, "isInTouchMode", new Class[]{});
        Object realRet = ReflectionUtil.invoke(null, method, new Object[]{});
        if (realRet instanceof Boolean) {
            ret = (Boolean) realRet;
        }
        return ret;
    }
}
