package com.alipay.mobile.beehive.photo.ui;

import android.view.View;
import com.alipay.mobile.beehive.R;
import com.alipay.mobile.beehive.photo.util.PhotoUtil;

final class HideOriginRunnable implements Runnable {
    final PhotoBrowseView browseView;

    HideOriginRunnable(PhotoBrowseView browseView) {
        this.browseView = browseView;
    }

    public final void run() {
        // The view is hidden first, then the fade-out plays on it.
        this.browseView.rlShowOrigin.setVisibility(View.GONE);
        PhotoUtil.startAnimation(this.browseView.rlShowOrigin, R.anim.fade_out);
    }
}
