package com.alipay.mobile.nebula.activity;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the listeners that wait for the result of an activity started for an H5 page. A listener
 * stays registered until it removes itself; registering one twice keeps one entry.
 */
public class H5ActivityResultManager {
    private static H5ActivityResultManager instance;

    private final CopyOnWriteArrayList<OnH5ActivityResult> listeners = new CopyOnWriteArrayList<OnH5ActivityResult>();

    private H5ActivityResultManager() {
    }

    public static synchronized H5ActivityResultManager getInstance() {
        if (instance == null) {
            instance = new H5ActivityResultManager();
        }
        return instance;
    }

    public void put(OnH5ActivityResult listener) {
        if (listener != null) {
            listeners.addIfAbsent(listener);
        }
    }

    public void remove(OnH5ActivityResult listener) {
        listeners.remove(listener);
    }
}
