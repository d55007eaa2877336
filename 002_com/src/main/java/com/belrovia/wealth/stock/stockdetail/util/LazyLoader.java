/*
 * Lazily created single instance that carries a shared loaded flag and Handler, both public and
 * writable by any caller.
 */
package com.belrovia.wealth.stock.stockdetail.util;

import android.os.Handler;

public class LazyLoader {

    private LazyLoader() {
    }

    private static LazyLoader instance;

    public boolean loaded = false;

    public Handler handler;

    public static LazyLoader getInstance() {
        if (instance == null) {
            instance = new LazyLoader();
        }
        return instance;
    }
}
