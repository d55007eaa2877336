/*
 * Produces the first page of the remote photo grid. After a two-second pause, it returns a
 * successful result of 21 items that all point to the same image address, with the next cursor set
 * to "1". It also resets the activity's page counter to zero, which RemoteNextPageTask counts up
 * from.
 */
package com.alipay.mobile.beehive.photo.ui;

import com.alipay.mobile.beehive.photo.data.PhotoItem;
import com.alipay.mobile.beehive.photo.data.PhotoResult;
import com.alipay.mobile.beehive.photo.data.PhotoRpcRunnable;
import com.alipay.mobile.beehive.photo.util.PhotoLogger;

import java.util.ArrayList;
import java.util.List;

final class RemoteInitialPageTask extends PhotoRpcRunnable {
    final RemotePhotoGridActivity activity;

    RemoteInitialPageTask(RemotePhotoGridActivity activity) {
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
        // Fills the list to exactly 21 items, matching its initial capacity.
        while (testPhotoItems.size() < 21) {
            testPhotoItems.add(new PhotoItem("http://www.sj88.com/attachments/201412/26/13/1s7vdu1do.jpg"));
        }
        PhotoResult photoResult = new PhotoResult();
        photoResult.success = true;
        photoResult.photoItems = testPhotoItems;
        photoResult.nextCursor = "1";
        // Resetting the counter here restarts paging from this first page.
        activity.mPageNum = 0;
        return photoResult;
    }

}
