/*
 * Runnable that hides the browse view's grid-group icon when run.
 */
package com.alipay.mobile.beehive.photo.ui;

import android.view.View;

final class HideGridGroupRunnable implements Runnable {
    final PhotoBrowseView browseView;

    HideGridGroupRunnable(PhotoBrowseView browseView) {
        this.browseView = browseView;
    }

    public final void run() {
        // Hidden but still taking layout space.
        this.browseView.ivGridGroup.setVisibility(View.INVISIBLE);
    }
}
