/*
 * Stand-in for the dexposed method-hooking library (its native part hooks methods on the Dalvik
 * VM; not served here). Only the member the project calls: no method can be hooked on this VM, so
 * there is never a hook to remove.
 */
package com.taobao.android.dexposed;

public final class XposedBridge {

    public static void unhookAllMethods() {
    }
}
