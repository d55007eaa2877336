/*
 * Guards work that must stay off the main thread. When called on the main looper's thread it
 * throws if debug_switch is true and only logs otherwise; on any other thread it does nothing.
 */
package com.xiaomi.channel.commonutils.misc;

import android.os.Looper;

import com.xiaomi.channel.commonutils.logger.Logger;

public class ThreadChecker2 {
    public static void assertNotOnMainThread(boolean debug_switch) {
        if (Looper.getMainLooper().getThread() == Thread.currentThread() && debug_switch) {
            throw new RuntimeException("can't do this on ui thread when debug_switch:" + debug_switch);
        } else if (Looper.getMainLooper().getThread() == Thread.currentThread() && !debug_switch) {
            Logger.log("can't do this on ui thread when debug_switch:" + debug_switch);
        }
    }
}
