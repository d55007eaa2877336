/*
 * Checks whether a reflected constructor or method may be patched, and throws PatchException with
 * the reason if not; returning normally means the target passed. Both checks reject null. On API
 * level 27 (O_MR1) and above, every constructor is rejected, and so is any method that is static
 * or private.
 */
package com.alipay.euler.andfix.patch;

import android.os.Build;

import com.alipay.euler.andfix.exception.PatchException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class PatchChecker {
    public static void checkConstructor(Constructor constructor) {
        boolean success = true;
        String errMsg = null;
        if (constructor == null) {
            success = false;
            errMsg = "constructor is empty";
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            success = false;
            errMsg = "apiLevel higher than 27 for cons: " + constructor.getName();
        }
        if (!success) {
            throw new PatchException("Can't fix constructor, " + errMsg);
        }
    }

    public static void checkMethod(Method method) {
        boolean success = true;
        String errMsg = null;
        if (method == null) {
            success = false;
            errMsg = "method is empty";
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            // Static is tested before private, so a method that is both reports "static".
            if (Modifier.isStatic(method.getModifiers())) {
                success = false;
                errMsg = "method is static: " + method.getName();
            } else if (Modifier.isPrivate(method.getModifiers())) {
                success = false;
                errMsg = "method is private: " + method.getName();
            }
        }
        if (!success) {
            throw new PatchException("Can't fix method, "+errMsg);
        }
    }
}
