/*
 * Runnable that sets RESULT_OK on the browse view's activity, or logs a warning when that activity
 * is null, then asks the view to finish.
 */
package com.alipay.mobile.beehive.photo.ui;

import android.app.Activity;

import com.alipay.mobile.beehive.photo.util.PhotoLogger;

final class ActivityResultFinisher implements Runnable {

    final PhotoBrowseView browseView;

    ActivityResultFinisher(PhotoBrowseView browseView) {
        this.browseView = browseView;
    }

    @Override
    public void run() {
        if (browseView.activity != null) {
            browseView.activity.setResult(Activity.RESULT_OK);
        } else {
            PhotoLogger.warn("PhotoBrowseView", "activity is Null.");
        }
        // This runs in both branches, so a null activity still lets the view finish, just without
        // a result code.
        browseView.toggleFinish();
    }
}
