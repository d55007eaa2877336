// Stand-in for the map SDK's error reporter (com.amap.location.core, outside SDK, not served by any
// public registry). Only the members the project calls: a failure goes to the log with the place
// it happened (class and method codes); no report server is reached.
package com.amap.location.core;

import android.util.Log;

public final class ErrorReporter2 {

    public static void report(Throwable throwable, String className, String methodName) {
        Log.w("amap.location", className + "." + methodName, throwable);
    }
}
