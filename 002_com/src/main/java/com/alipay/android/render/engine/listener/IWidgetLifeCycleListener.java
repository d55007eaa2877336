/*
 * Hooks a widget receives on pause, resume and return transitions.
 */
package com.alipay.android.render.engine.listener;

public interface IWidgetLifeCycleListener {
    public void onPause();
    public void onResume();
    public void onReturn();
}
