/*
 * Reacts to a broadcast whose data URI names new media. Photos pass the filter, and other media
 * pass only when the picker includes videos. Once the resolver accepts the item, the all-photos
 * bucket is reselected, the bucket adapter gets the reloaded bucket list, and a local broadcast
 * tells the photo adapters that listen for it to refresh.
 */
package com.alipay.mobile.beehive.photo.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.mobile.beehive.photo.util.PhotoUtil;

import java.util.List;

/**
 * Adds newly reported media to the photo list and refreshes the buckets.
 */
class MediaAddedReceiver extends BroadcastReceiver {
    final PhotoSelectActivity activity;

    MediaAddedReceiver(PhotoSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        handleMediaAdded(this,intent);
    }


    static final void handleMediaAdded(MediaAddedReceiver receiver,Intent intent) {
        String uris = intent.getData().toString();
        // Non-photo URIs stop here unless videos are included.
        if (!receiver.activity.isVideoContain && !PhotoUtil.isPhoto(uris)) {
            return;
        }

        // Nothing is refreshed when the resolver reports that the item was not added.
        if (receiver.activity.photoResolver.addMediaInfoToList(intent.getData())) {
            receiver.activity.onBucketSelected(receiver.activity.allPhotoBucketName, "onReceive");

            List bucketList = receiver.activity.photoResolver.getBucketList();
            receiver.activity.bucketAdapter.setData(bucketList);

            Intent refreshIntent = new Intent();
            refreshIntent.setAction("com.alipay.mobile.beehive.photo.ACTION_PHOTO_ADAPTER_CHANGE");
            LocalBroadcastManager.getInstance(
                    receiver.activity.getApplicationContext()).sendBroadcast(refreshIntent);
        }
    }

}
