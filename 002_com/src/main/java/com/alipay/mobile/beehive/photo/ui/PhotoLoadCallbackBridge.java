/*
 * Adapter from ImageHelper's LoadListener to the browse view: each of the four load callbacks is
 * passed unchanged to the matching browse view method, so load handling lives in the browse view.
 */
package com.alipay.mobile.beehive.photo.ui;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;
import com.alipay.mobile.beehive.photo.data.LoadInfo;
import com.alipay.mobile.beehive.photo.wrapper.ImageHelper.LoadListener;

final class PhotoLoadCallbackBridge implements LoadListener {
    final PhotoBrowseView browseView;

    PhotoLoadCallbackBridge(PhotoBrowseView browseView) {
        this.browseView = browseView;
    }

    public final void onLoadComplete(LoadInfo info) {
        this.browseView.onLoadComplete_(info);
    }

    public final void onLoadFailed(LoadInfo info, APImageDownloadRsp errorMsg) {
        this.browseView.onLoadFailedV2(info, errorMsg);
    }

    public final void onLoadProgress(LoadInfo info, int current, int total) {
        this.browseView.onLoadProgress_(info, current, total);
    }

    public final void onLoadCanceled(LoadInfo info) {
        this.browseView.onLoadCanceled_(info);
    }
}
