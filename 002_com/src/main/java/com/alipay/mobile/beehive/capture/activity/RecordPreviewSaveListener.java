/*
 * Click handler that accepts the previewed photo. It reports the photo through
 * CaptureServiceImpl.notifyAction, asks OtherUtils to scan the photo's file, and finishes the
 * preview activity.
 */
package com.alipay.mobile.beehive.capture.activity;

import android.view.View;

import com.alipay.mobile.beehive.capture.service.impl.CaptureServiceImpl;
import com.alipay.mobile.beehive.capture.utils.OtherUtils;

final class RecordPreviewSaveListener implements View.OnClickListener {
    final RecordPreviewActivity activity;

    RecordPreviewSaveListener(RecordPreviewActivity recordPreviewActivity) {
        this.activity = recordPreviewActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CaptureServiceImpl.notifyAction(false, this.activity.photoInfo, true);
        OtherUtils.scanMediaFile(OtherUtils.getAbsPath(this.activity.photoInfo.path));
        this.activity.finish();
    }
}
