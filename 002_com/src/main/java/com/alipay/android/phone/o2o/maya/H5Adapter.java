package com.alipay.android.phone.o2o.maya;

import android.app.Activity;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.hackbyte.ClassVerifier;

public interface H5Adapter {
    /**
     * The view arrives through viewListener rather than a return value, and it may be null.
     */
    void createWebViewAsync(Activity activity, String url, H5Adapter$ViewListener viewListener);

    View createWebView(Activity activity);

    void onDisplayed(View view);

    void onHidden(View view);

    void onClosed(View view);

    void loadUrl(View view, String url);

    void setJsListener(View view, H5Adapter$JsListener jsListener);

    void sendToWeb(View view, String event, JSONObject param, H5Adapter$Callback callback);

    void destroy(View view);

    /**
     * Always String.class; the ClassVerifier branch is never taken.
     */
    Class<?> sInjector = Boolean.TRUE ? String.class : ClassVerifier.class;
}
