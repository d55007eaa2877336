/*
 * Holds one lifecycle listener in a static field, so any instance's setter or clear changes what
 * the static getListener returns for all callers.
 */
package com.alipay.android.render.engine.manager;

import com.alipay.android.render.engine.listener.IWidgetLifeCycleListener;

public class WidgetGroupCallBack {

    private static IWidgetLifeCycleListener listener;

    public static IWidgetLifeCycleListener getListener() {
        return listener;
    }

    public void setListener(IWidgetLifeCycleListener listener) {
        this.listener = listener;
    }

    public void clearListener() {
        this.listener = null;

    }
}
