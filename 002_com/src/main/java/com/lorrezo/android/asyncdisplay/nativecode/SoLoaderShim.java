/*
 * Sends every native library load through one static, replaceable handler, which starts as the
 * System.loadLibrary default. setHandler swaps it; setInTestMode installs a handler that does
 * nothing.
 */
package com.lorrezo.android.asyncdisplay.nativecode;

import com.alipay.android.hackbyte.ClassVerifier;

public class SoLoaderShim {
    /**
     * Volatile so a handler set on one thread is seen by loads on others. It never holds null
     * because setHandler rejects null.
     */
    private static volatile SoLoaderShim$Handler sHandler = new SoLoaderShim$DefaultHandler();

    public SoLoaderShim() {
        // Never runs; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public static void loadLibrary(String libraryName) {
        sHandler.loadLibrary(libraryName);
    }

    /**
     * Affects only loads made after the swap.
     */
    public static void setHandler(SoLoaderShim$Handler handler) {
        if (handler == null) {
            throw new NullPointerException("Handler cannot be null");
        } else {
            sHandler = handler;
        }
    }

    public static void setInTestMode() {
        // In tests native libraries are not loaded
        setHandler(new SoLoaderShim$Handler() {
            public final void loadLibrary(String libraryName) {
            }
        });
    }
}
