/*
 * Marks a Message as asynchronous by reflection on API 16 and newer; on older releases it does
 * nothing. Asynchronous messages are the ones a queue's sync barrier lets through, which pairs
 * with LooperCompat's barrier calls.
 */
package com.lorrezo.android.asyncdisplay.compat;

import android.os.Build;
import android.os.Message;

import com.alipay.android.hackbyte.ClassVerifier;

import java.lang.reflect.Method;

public class MessageCompat {
    public MessageCompat() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public static void setAsynchronous(Message msg, boolean async) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            Method method = ReflectionUtil.getMethod("Message.setAsynchronous", Message.class, "setAsynchronous", boolean.class);
            ReflectionUtil.invoke(msg, method, async);
        }
    }
}
