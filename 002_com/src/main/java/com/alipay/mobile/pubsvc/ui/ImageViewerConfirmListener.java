/*
 * Confirms the image shown in the viewer: a click returns the uri to the launching activity as an
 * OK result carrying it as intent data, then closes the viewer.
 */
package com.alipay.mobile.pubsvc.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class ImageViewerConfirmListener implements View.OnClickListener {
    final ChatImageViewerActivity activity;
    final Uri uri;

    ImageViewerConfirmListener(ChatImageViewerActivity activity, Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }

    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.setData(this.uri);
        // The caller reads the chosen image from the intent data.
        this.activity.setResult(Activity.RESULT_OK, intent);
        this.activity.finish();
    }
}
