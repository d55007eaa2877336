/*
 * Turns each click on its view into a call to the preview's downloadAndPlayInside.
 */
package com.alipay.mobile.beehive.video.views;

import android.view.View;

final class SmallDownloadClickListener implements View.OnClickListener {
    final SmallVideoPreviewCon preview;

    SmallDownloadClickListener(SmallVideoPreviewCon preview) {
        this.preview = preview;
    }

    @Override
    public void onClick(View v) {
        this.preview.downloadAndPlayInside();
    }
}
