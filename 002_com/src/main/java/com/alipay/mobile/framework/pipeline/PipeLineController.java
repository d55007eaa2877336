package com.alipay.mobile.framework.pipeline;

import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * Controls the startup pipeline; app launches pause it and it is resumed once the app is shown.
 */
public class PipeLineController {
    private static final String TAG = "PipeLineController";
    private static final PipeLineController sInstance = new PipeLineController();

    private volatile boolean mPaused;

    public static PipeLineController getInstance() {
        return sInstance;
    }

    public void pausePipeline() {
        mPaused = true;
        LoggerFactory.getTraceLogger().info(TAG, "pausePipeline");
    }

    public void resumePipeline() {
        mPaused = false;
        LoggerFactory.getTraceLogger().info(TAG, "resumePipeline");
    }
}
