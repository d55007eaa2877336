/*
 * Lazily creates one shared RouterSingleton using double-checked locking.
 */
package com.alipay.mobile.pagerouter;

import com.alipay.android.hackbyte.ClassVerifier;

public class RouterSingleton {
    private static RouterSingleton instance = null;

    private RouterSingleton() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public static RouterSingleton getInstance() {
        // The outer check skips the lock once the instance is set. The inner check, under the
        // class lock, stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (RouterSingleton.class) {
                if (instance == null) {
                    instance = new RouterSingleton();
                }
            }
        }
        return instance;
    }
}
