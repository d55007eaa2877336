package com.alipay.mobile.beehive.photo.ui;

import android.view.View;

import com.alipay.mobile.beehive.photo.util.PhotoLogger;

/**
 * the task to display the progressbar in the task
 *  
 */
final class LoadingProgressTask implements Runnable { final PhotoSelectActivity activity;
    LoadingProgressTask(PhotoSelectActivity photoSelectActivity) {
        // inner class reference
        activity = photoSelectActivity;
    }

    /**
     * Shows the bar only if the scan is still running and the activity is not finishing, so a
     * quick scan never shows it.
     */
    public final void run() { // show the bar if the scan has not finished yet
        if (!activity.isScanFinished && !activity.isFinishing()) {
            PhotoLogger.d("PhotoSelectActivity", "Cost more than 1000ms ,display progressbar.");
            this.activity.pbLoading.setVisibility(View.VISIBLE);
        } else {
            PhotoLogger.d("PhotoSelectActivity", "Cost less than 1000ms.");
         }
    }
}
