package com.alipay.mobile.beehive.capture.activity;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.beehive.capture.modle.MediaInfo;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ui.BaseActivity;

/**
 * Shows the picture just taken, with retake and save.
 */
public class RecordPreviewActivity extends BaseActivity {
    /**
     * The picture shown; its path is "file://" + the absolute path.
     */
    MediaInfo photoInfo;
    /**
     * The business the capture was opened for; images load under it.
     */
    String mBusinessId;
    private MultimediaImageService mImageService;

    MultimediaImageService getImageService() {
        if (mImageService == null) {
            mImageService = (MultimediaImageService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(MultimediaImageService.class.getName());
        }
        return mImageService;
    }

    /**
     * Drops this preview and goes back to the capture screen beneath it; the listener is not told.
     */
    void takePictureAgain() {
        finish();
    }
}
