package com.alipay.mobile.framework.loading;

import android.os.Bundle;

/**
 * Makes the loading views of apps, with the factory the application set as default.
 */
public class LoadingPageManager {
    private LoadingView.Factory mDefaultFactory;

    public void setDefaultLoadingViewFactory(LoadingView.Factory factory) {
        this.mDefaultFactory = factory;
    }

    /**
     * Null when no factory is set.
     */
    public LoadingView createLoadingView(String appId, String biz, Bundle extras) {
        LoadingView.Factory factory = mDefaultFactory;
        return factory == null ? null : factory.createLoadingView(appId, biz, extras);
    }
}
