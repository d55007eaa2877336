/*
 * Posts and removes a synchronization barrier on a Looper's message queue through reflection. From
 * API 23 the calls go to the MessageQueue returned by Looper.getQueue. On API 16 to 22 they go to
 * the same-named methods on Looper itself. The token from postSyncBarrier must be passed back to
 * removeSyncBarrier on the same looper, so the two calls form a pair.
 */
package com.lorrezo.android.asyncdisplay.compat;

import android.os.Build;
import android.os.Looper;
import android.os.MessageQueue;

import com.alipay.android.hackbyte.ClassVerifier;

import java.lang.reflect.Method;

public class LooperCompat {
    public LooperCompat() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public static int postSyncBarrier(Looper looper) {
        // This -1 is returned below API 16, when the reflective call fails, or when the result is
        // not an Integer. Callers can use it to tell that no barrier was posted.
        int syncBarrier = -1;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Method method = ReflectionUtil.getMethod("Looper.getQueue", Looper.class, "getQueue");
            // If this lookup fails, queue is null and the next invoke targets a null receiver.
            // ReflectionUtil's invoke does not catch the NullPointerException that causes.
            MessageQueue queue = (MessageQueue) ReflectionUtil.invoke(looper, method);

            method = ReflectionUtil.getMethod("MessageQueue.postSyncBarrier", MessageQueue.class, "postSyncBarrier");
            Object result = ReflectionUtil.invoke(queue, method);
            if (result instanceof Integer) {
                syncBarrier = (Integer) result;
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            Method method = ReflectionUtil.getMethod("Looper.postSyncBarrier", Looper.class, "postSyncBarrier");
            Object result = ReflectionUtil.invoke(looper, method );
            if (result instanceof Integer) {
                syncBarrier = (Integer) result;
            }
        }

        return syncBarrier;
    }

    /**
     * Mirrors postSyncBarrier's version split so that a barrier is removed through the same API
     * that posted it. Below API 16 nothing happens.
     */
    public static void removeSyncBarrier(Looper looper, int token) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Method method = ReflectionUtil.getMethod("Looper.getQueue", Looper.class, "getQueue");
            MessageQueue queue = (MessageQueue) ReflectionUtil.invoke(looper, method);

            method = ReflectionUtil.getMethod("MessageQueue.removeSyncBarrier", MessageQueue.class, "removeSyncBarrier", int.class);
            ReflectionUtil.invoke(queue, method, token);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            Method method = ReflectionUtil.getMethod("Looper.removeSyncBarrier", Looper.class, "removeSyncBarrier", int.class);
            ReflectionUtil.invoke(looper, method, token);
        }
    }
}
