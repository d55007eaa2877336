/*
 * Click listener for preview buttons that is bound to one action string when constructed and
 * dispatches on that string at click time.
 */
package com.alipay.mobile.beehive.capture.activity;

import android.view.View;

import com.alipay.mobile.beehive.capture.service.impl.CaptureServiceImpl;

final class PreviewActionClickListener implements android.view.View.OnClickListener {
    final String action;
    final BaseRecordPreviewV2Activity activity;

    PreviewActionClickListener(BaseRecordPreviewV2Activity previewActivity, String clickAction) {
        this.activity = previewActivity;
        this.action = clickAction;
    }

    public final void onClick(View view) {
        // addOneMore stores the current media in the session and retakes with false. recapture
        // retakes with true and makes no session call, done finishes the capture, and any other
        // string does nothing.
        if ("addOneMore".equals(this.action)) {
            CaptureServiceImpl.addOneMorePicToSession(this.activity.mediaInfo);
            this.activity.takePictureAgain(false);
        } else if ("done".equals(this.action)) {
            this.activity.doneCapture();
        } else if ("recapture".equals(this.action)) {
            this.activity.takePictureAgain(true);
        }

    }
}
