/*
 * Click handler for RecordPreviewActivity that asks the activity to take the picture again;
 * takePictureAgain holds all of the retake logic.
 */
package com.alipay.mobile.beehive.capture.activity;

import android.view.View;

final class RecordPreviewRetakeListener implements View.OnClickListener {
    final RecordPreviewActivity activity;

    RecordPreviewRetakeListener(RecordPreviewActivity recordPreviewActivity) {
        this.activity = recordPreviewActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.takePictureAgain();
    }
}
