/*
 * Stops work meant for background threads from running on the main thread by throwing
 * IllegalThreadStateException.
 */
package com.lorrezo.android.block.util;

import android.os.Looper;

public class ThreadChecker {

    public static void checkWorkerThread(){
        // A thread with no Looper passes this check.
        if(Looper.myLooper() != null && (Looper.getMainLooper().equals(Looper.myLooper()))){
            throw new IllegalThreadStateException("This should not be caller in UI Thread!");
        }
    }
}
