package com.alipay.mobile.beehive.photo.ui;

import android.view.View;

import com.alipay.mobile.beehive.photo.data.PhotoResolver.BucketUpdateListener;

// the listener for the scan finish
final class ScanFinishListener implements BucketUpdateListener { final PhotoSelectActivity activity;
    ScanFinishListener(PhotoSelectActivity photoSelectActivity) {
        activity = photoSelectActivity;
    }

    public final void onScanFinished() { // update the UI once the scan is finished
         // The flag is set before anything else, so a LoadingProgressTask that runs later sees the
         // scan as done and leaves the bar hidden.
         activity.isScanFinished = true;
        this.activity.pbLoading.setVisibility(View.GONE); // hide the loading progressbar                 
        this.activity.restorePreSelectedPhotos();// restore the preselected photos
        this.activity.onScanFinisUpdateBucket();// update the bucket
    }
}
