package com.alipay.mobile.beehive.capture.service;

import android.os.Bundle;

import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.framework.service.ext.ExternalService;

/**
 * The shared capture screen, opened on behalf of an app; the listener hears the picture or video
 * taken, or the cancel.
 */
public abstract class CaptureService extends ExternalService {
    /**
     * Opens the capture screen for the business named, with the options in params (e.g.
     * FINISH_AFTER_CALLBACK, CAPTURE_MODE, PRE_LOAD_THUMBNAIL_SIZE).
     */
    public abstract void capture(MicroApplication app, CaptureListener listener, String businessId, Bundle params);
}
