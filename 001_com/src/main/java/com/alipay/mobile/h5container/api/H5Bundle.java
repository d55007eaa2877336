package com.alipay.mobile.h5container.api;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * What a page or session is opened with: its parameters and the listeners told about its life.
 */
public class H5Bundle {

    private Bundle params;
    private final List<H5Listener> listeners = new ArrayList<H5Listener>();

    public H5Bundle() {
    }

    public H5Bundle(Bundle params) {
        this.params = params;
    }

    public Bundle getParams() {
        return params;
    }

    public void setParams(Bundle params) {
        this.params = params;
    }

    public void addListener(H5Listener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public List<H5Listener> getListeners() {
        return listeners;
    }
}
