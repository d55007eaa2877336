package com.alipay.mobile.beehive.photo.ui;

import com.alipay.mobile.beehive.capture.modle.MediaInfo;
import com.alipay.mobile.beehive.capture.service.CaptureListener;
import com.alipay.mobile.beehive.photo.util.CommonUtils;
import com.alipay.mobile.beehive.service.PhotoInfo;

/**
 * the listener for the capture result 
 *
 */
final class CaptureResultListener implements CaptureListener { final BrowsePhotoAsListActivity activity;

    /**
     * Holds the activity so captured media can be added to its photo list.
     */
    CaptureResultListener(BrowsePhotoAsListActivity browsePhotoAsListActivity) {
        activity = browsePhotoAsListActivity;
    }

    /**
     * Called by the capture service; converts the media into a PhotoInfo and adds it to the
     * activity's list.
     */
    public final void onAction(boolean success, MediaInfo mediaInfo) {
        if (success) {
            return; 
        }

        if (mediaInfo != null) 
        // don't run the handle if mediaInfo is null        
        {
            PhotoInfo photoInfo = CommonUtils.covertMediaInfo2PhotoInfo(mediaInfo);// convert the media info into photo info
            // The list changes before notifyDataSetChanged so the adapter redraws with the new
            // item; updateAddBtn runs last and sees the updated list.
            activity.mPhotos.add(photoInfo);// add the new photoInfo in the container
            activity.mAdapter.notifyDataSetChanged();// refresh the adapter
            activity.updateAddBtn();
        } 
    }

 }
