/*
 * Reads the display refresh rate from Choreographer by reflection, falling back to 60 frames per
 * second.
 */
package com.lorrezo.android.asyncdisplay.compat;

import android.os.Build;
import android.view.Choreographer;

import com.alipay.android.hackbyte.ClassVerifier;

import java.lang.reflect.Method;

public class ChoreographerCompat {
    public ChoreographerCompat() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public static float getRefreshRate() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // The method is invoked with a null receiver, so it is called as a static method.
            Method method = ReflectionUtil.getMethod("Choreographer.getRefreshRate", Choreographer.class, "getRefreshRate");
            Object obj = ReflectionUtil.invoke(null, method);
            if (obj instanceof Float) {
                return (Float) obj;
            }
        }

        // Reached below API 17, and also when the reflective call yields anything other than a
        // Float, such as the null that ReflectionUtil returns on failure.
        return 60.0f;
    }
}
