package com.alipay.mobile.security.bio.service.local.automation;

import android.content.Context;

import com.alipay.mobile.security.bio.service.local.LocalService;

/**
 * A hook for automated test runs: when enabled, each camera frame of a module is handed to it
 * before detection.
 */
public abstract class AutomationService extends LocalService {

    public abstract boolean enable();

    /**
     * False when the frame could not be processed.
     */
    public abstract boolean processFrame(Context context, String module, Object frame);
}
