/*
 * Produces each later page of the remote grid. After a two-second pause, it returns 21 identical
 * items and advances the activity's page counter, which RemoteInitialPageTask resets to zero.
 */
package com.alipay.mobile.beehive.photo.ui;

import com.alipay.mobile.beehive.photo.data.PhotoItem;
import com.alipay.mobile.beehive.photo.data.PhotoResult;
import com.alipay.mobile.beehive.photo.data.PhotoRpcRunnable;
import com.alipay.mobile.beehive.photo.util.PhotoLogger;

import java.util.ArrayList;
import java.util.List;

final class RemoteNextPageTask extends PhotoRpcRunnable {
    final RemotePhotoGridActivity activity;

    RemoteNextPageTask(RemotePhotoGridActivity activity) {
        this.activity = activity;
    }

    @Override
    public PhotoResult execute(Object... params) {
        // simulate network delay
        try {
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            PhotoLogger.error("RemotePhoto", e);
        }
        List<PhotoItem> testPhotoItems = new ArrayList<PhotoItem>(21);
        while (testPhotoItems.size() < 21) {
            testPhotoItems.add(new PhotoItem("http://www.sj88.com/attachments/201412/26/13/1s7vdu1do.jpg"));
        }
        PhotoResult photoResult = new PhotoResult();
        photoResult.success = true;
        photoResult.photoItems = testPhotoItems;
        activity.mPageNum++;
        // A cursor is set only while the counter is below 4. Counting from 0, successive calls
        // give "1", "2" and "3", and the fourth result carries no new cursor.
        if (activity.mPageNum < 4) {
            photoResult.nextCursor = String.valueOf(activity.mPageNum);
        }

        return photoResult;
    }

}
