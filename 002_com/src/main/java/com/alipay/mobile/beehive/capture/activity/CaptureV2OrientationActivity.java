package com.alipay.mobile.beehive.capture.activity;

import android.view.View;

import com.alipay.mobile.beehive.capture.service.impl.CaptureServiceImpl;
import com.alipay.mobile.framework.app.ui.BaseActivity;

/**
 * The capture screen that follows the device orientation, with a mask and window over the camera.
 */
public class CaptureV2OrientationActivity extends BaseActivity {
    /**
     * The tips shown over the camera without a background; hidden when their time is up.
     */
    View mPureTipsContainer;

    /**
     * Tells the caller the capture failed. The listener knows only cancel or a result, so a failure
     * reaches it as a cancel without media, and ends the capture.
     */
    void notifyFail() {
        CaptureServiceImpl.notifyAction(true, null, true);
    }
}
