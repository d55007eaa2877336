/*
 * Calls Drawable's layout-direction and optical-insets methods by reflection, routing each lookup
 * through ReflectionUtil's keyed cache. When the platform is too old or a reflective step fails,
 * they fall back to defaults: direction 0, insets Insets.NONE, or no effect for the setter. The
 * optical-insets result is copied field by field into this library's own Insets type, so callers
 * never handle the platform class.
 */
package com.lorrezo.android.asyncdisplay.compat;

import android.graphics.drawable.Drawable;
import android.os.Build;

import com.alipay.android.hackbyte.ClassVerifier;
import com.lorrezo.android.asyncdisplay.graphics.Insets;

import java.lang.reflect.Method;

public class DrawableCompat {
    public DrawableCompat() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public static int getLayoutDirection(Drawable drawable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Method method = ReflectionUtil.getMethod("Drawable.getLayoutDirection", Drawable.class, "getLayoutDirection");
            Object obj = ReflectionUtil.invoke(drawable, method);
            if (obj instanceof Integer) {
                return (Integer) obj;
            }
        }

        // A direction of 0 means left-to-right. It covers both API levels below 17 and a failed or
        // non-Integer reflective result.
        return 0;
    }

    public static void setLayoutDirection(Drawable drawable, int layoutDirection) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Method method = ReflectionUtil.getMethod("Drawable.setLayoutDirection", Drawable.class, "setLayoutDirection", int.class);
            // Below API 17, or when the method cannot be found, the drawable is left unchanged.
            ReflectionUtil.invoke(drawable, method, layoutDirection);
        }
    }

    public static Insets getOpticalInsets(Drawable drawable) {
        // This check is on API 16, one level lower than the layout-direction methods.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            String name = "getOpticalInsets";

            Method method = ReflectionUtil.getMethod("Drawable." + name, Drawable.class, name);
            Object result = ReflectionUtil.invoke(drawable, method);
            if (result != null) {
                // The fields are read from the runtime class of the returned object. The cache
                // keys do not include that class, so the first Field cached under each key is
                // reused for every later call.
                Class<?> cls = result.getClass();

                String fullname = "Insets.left";
                Object left = ReflectionUtil.getField(fullname, cls, "left", result);

                fullname = "Insets.top";
                Object top = ReflectionUtil.getField(fullname, cls, "top", result);

                fullname = "Insets.right";
                Object right = ReflectionUtil.getField(fullname, cls, "right", result);

                fullname = "Insets.bottom";
                Object bottom = ReflectionUtil.getField(fullname, cls, "bottom", result);

                // If any of the four reads failed, ReflectionUtil returned null, the instanceof
                // check fails and the method falls through to Insets.NONE.
                if (left instanceof Integer && top instanceof Integer
                        && right instanceof Integer && bottom instanceof Integer) {
                    return Insets.of((Integer) left, (Integer) top, (Integer) right, (Integer) bottom);
                }
            }
        }

        return Insets.NONE;
    }
}
