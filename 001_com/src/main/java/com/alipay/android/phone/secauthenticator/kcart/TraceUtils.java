/*
 * Reports whether the current call stack passes through one specific handler class, by reading the
 * stack trace of an exception it throws and catches itself.
 */
package com.alipay.android.phone.secauthenticator.kcart;

import com.alipay.android.hackbyte.ClassVerifier;

public class TraceUtils {
    public TraceUtils() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public static boolean callFromPayAction() {
        boolean result = false;
        try {
            // thrown only to capture the current call stack
            throw new RuntimeException();
        } catch (Throwable e) {
            StackTraceElement[] stack = e.getStackTrace();
            // Index 0 is this method and index 1 its direct caller, so the search starts at the
            // caller's caller; it does not stop at a match, and the result stays true once set.
            for (int i = 2; stack != null && i < stack.length; ++i) {
                String className = stack[i].getClassName();
                if ("com.alipay.android.app.logic.LogicMessageHandlerAdapter".equals(className)) {
                    result = true;
                }
            }
        }
        return result;
    }
}
