/*
 * Abstract service that opens a media browser for a MediaBrowserModel inside a MicroApplication.
 * The two overloads differ only by an extra params Bundle, and the lifecycle hooks only log.
 */
package com.alipay.mobile.personalbase.service;

import android.os.Bundle;

import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.model.MediaBrowserModel;

public abstract class MediaBrowserService extends ExternalService {

    public abstract void startMediaBrowser(MicroApplication app, MediaBrowserModel mediaBrowserModel);

    /**
     * Carries extra options in params; the two-argument form passes none.
     */
    public abstract void startMediaBrowser(MicroApplication app, MediaBrowserModel mediaBrowserModel, Bundle params);

    @Override
    public void onCreate(Bundle bundle) {
        SocialLogger.info("pb", "MediaBrowserService::onCreate");
    }

    @Override
    public void onDestroy(Bundle bundle) {
        SocialLogger.info("pb", "MediaBrowserService::onDestroy");
    }
}
