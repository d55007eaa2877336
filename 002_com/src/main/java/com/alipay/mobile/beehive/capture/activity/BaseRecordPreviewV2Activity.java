package com.alipay.mobile.beehive.capture.activity;

import android.os.Bundle;

import com.alipay.mobile.beehive.capture.modle.MediaInfo;
import com.alipay.mobile.beehive.capture.service.impl.CaptureServiceImpl;
import com.alipay.mobile.framework.app.ui.BaseActivity;

/**
 * The preview screen shown after a capture; each orientation gives its own layout.
 */
public abstract class BaseRecordPreviewV2Activity extends BaseActivity {
    /**
     * The picture shown.
     */
    MediaInfo mediaInfo;

    /**
     * The layout of this preview, e.g. the portrait one.
     */
    abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
    }

    /**
     * Goes back to the capture screen beneath for another picture. isRecapture drops the picture
     * shown; otherwise it has already been added to the session.
     */
    void takePictureAgain(boolean isRecapture) {
        finish();
    }

    /**
     * Hands the picture shown to the caller and ends the capture session.
     */
    void doneCapture() {
        CaptureServiceImpl.notifyAction(false, this.mediaInfo, true);
        finish();
    }
}
