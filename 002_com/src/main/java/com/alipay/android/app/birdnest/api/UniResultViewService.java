package com.alipay.android.app.birdnest.api;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.alipay.mobile.framework.service.ext.ExternalService;

/**
 * A service that plugs its own view into the payment result page: it builds the view from the
 * page's JSON, tells its height, and reports later height changes to the page's listener.
 */
public abstract class UniResultViewService extends ExternalService {

    public abstract View createView(String json, Context context);

    public abstract int getHeight();

    public abstract void setOnUpdateHeightListener(OnUpdateHeightListener listener);

    /** Nothing to set up: the view is made on demand by createView. */
    @Override
    protected void onCreate(Bundle params) {
    }

    @Override
    protected void onDestroy(Bundle params) {
    }
}
