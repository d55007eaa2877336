/*
 * Reads whether fading marquee is enabled by reflectively calling isFadingMarqueeEnabled on the
 * given ViewConfiguration, and answers false whenever the call does not yield a Boolean, null
 * included.
 */
package com.lorrezo.android.asyncdisplay.compat;

import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public class ViewConfigurationCompat {
    public static boolean isFadingMarqueeEnabled(ViewConfiguration viewConfig) {
        boolean ret = false;
        Method method = ReflectionUtil.getMethod("ViewConfiguration.isFadingMarqueeEnabled", ViewConfiguration.class, "isFadingMarqueeEnabled", new Class[]{});
        Object realRet = ReflectionUtil.invoke(viewConfig, method, new Object[]{});
        if (realRet instanceof Boolean) {
            ret = (Boolean) realRet;
        }
        return ret;
    }
}
