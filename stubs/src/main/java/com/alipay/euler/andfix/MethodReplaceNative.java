// Stand-in for the hot-patch engine's native library (the JNI code that swaps one method's body
// for another's; the build cannot have it). Only the members the project calls. There is no
// engine here: setup always fails, so no method is ever replaced.
package com.alipay.euler.andfix;

import java.lang.reflect.Method;

public class MethodReplaceNative {

    /** Prepares the engine for this runtime; false when methods can't be replaced. */
    public static boolean setup(boolean isArt, int apiLevel) {
        return false;
    }

    public static void replaceMethod(Method target, Method patched) {
        throw new UnsupportedOperationException("no native method replacement");
    }
}
