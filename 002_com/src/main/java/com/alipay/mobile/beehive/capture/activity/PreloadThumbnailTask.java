/*
 * Runnable for RecordPreviewActivity that loads the current photo through the activity's image
 * service, at a square target size given when the task is built.
 */
package com.alipay.mobile.beehive.capture.activity;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.Size;
import com.alipay.mobile.beehive.capture.utils.Logger;

final class PreloadThumbnailTask implements Runnable {
    final RecordPreviewActivity activity;
    final int size;

    PreloadThumbnailTask(RecordPreviewActivity recordPreviewActivity, int i) {
        this.activity = recordPreviewActivity;
        this.size = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Logger.debug("RecordPreviewActivity", "Perform preload thumbnail,path = " + this.activity.photoInfo.path + "size = " + this.size);
        // Width and height are both set to size, so 240 gives a 240x240 request. The photo's real
        // pixel size and the business id are passed along; the remaining arguments are null.
        this.activity.getImageService().loadImage(this.activity.photoInfo.path, null, null, null, this.size, this.size, null, new Size(this.activity.photoInfo.widthPx, this.activity.photoInfo.heightPx), this.activity.mBusinessId);
    }
}
