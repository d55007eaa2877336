/*
 * Reads a StateListDrawable's state entries through reflection: the number of states, and for an
 * index the drawable and the state set stored there. Each method looks up the named method,
 * invokes it on the given drawable, and falls back to a default when the result has the wrong
 * type.
 */
package com.lorrezo.android.asyncdisplay.compat;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import java.lang.reflect.Method;

public class StateListDrawableCompat {
    public static int getStateCount(StateListDrawable drawable) {
        int ret = 0;
        Method method = ReflectionUtil.getMethod("StateListDrawable.getStateCount", StateListDrawable.class, "getStateCount",
                new Class[]{});
        Object realRet = ReflectionUtil.invoke(drawable, method, new Object[]{});
        // Any result that is not an Integer, null included, leaves the count at 0, so a loop over
        // the states runs zero times.
        if (realRet instanceof Integer) {
            ret = (Integer) realRet;
        }
        return ret;
    }

    public static Drawable getStateDrawable(StateListDrawable drawable, int index) {
        Drawable ret = null;
        Method method = ReflectionUtil.getMethod("StateListDrawable.getStateDrawable", StateListDrawable.class, "getStateDrawable", new Class[]{int.class});
        Object realRet = ReflectionUtil.invoke(drawable, method, new Object[]{index});
        if (realRet instanceof Drawable) {
            ret = (Drawable) realRet;
        }
        return ret;
    }

    public static int[] getStateSet(StateListDrawable drawable, int index) {
        int[] ret = null;
        Method method = ReflectionUtil.getMethod("StateListDrawable.getStateSet", StateListDrawable.class, "getStateSet", new Class[]{int.class});
        Object realRet = ReflectionUtil.invoke(drawable, method, new Object[]{index});
        // A result that is not an int array, or null, gives null, so callers must check before
        // reading it.
        if (realRet instanceof int[]) {
            ret = (int[]) realRet;
        }
        return ret;
    }
}
