/*
 * Saves a SharedPreferences editor through its apply method when reflection finds one, and
 * otherwise, or when the reflective call throws, through commit.
 */
package com.alipay.android.cashier.h5container.framework.helpler;

import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

final class EditorApplier {
    public static void applyEditor(SharedPreferences.Editor editor) {
        try {
            if (applyMethod != null) {
                // A successful reflective apply returns here, so commit is not also run.
                applyMethod.invoke(editor);
                return;
            }
        } catch (IllegalArgumentException ignored) {
        } catch (IllegalAccessException ignored) {
        } catch (InvocationTargetException ignored) {
        }
        // Silently failed -> use commit instead
        editor.commit();
    }
    
    /**
     * Looks up the public no-argument apply method once; the result is cached in applyMethod when
     * the class is initialized.
     */
    private static Method lookupApplyMethod() {
        Method applyMethod = null;
        try {
            applyMethod = SharedPreferences.Editor.class.getMethod("apply");
        } catch (NoSuchMethodException ignored) {
        }
        return applyMethod; // null when the editor has no apply method
    }

    private static final Method applyMethod = lookupApplyMethod();
}
