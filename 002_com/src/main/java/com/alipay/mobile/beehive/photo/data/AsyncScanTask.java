/*
 * Scans images and/or videos in the background through the resolver, merging both cursors via
 * repeated addBoth calls until dataRemain reports nothing left. Afterwards it closes whichever
 * cursors were opened, logs the elapsed time and the number of non-null addBoth results, then
 * calls postBackgroundScanFinished.
 */
package com.alipay.mobile.beehive.photo.data;

import android.database.Cursor;

import com.alipay.mobile.beehive.photo.util.PhotoLogger;

final class AsyncScanTask implements Runnable {
    AsyncScanTask(PhotoResolver photoResolver, boolean z, boolean z2) {
        this.resolver = photoResolver;
        this.scanImages = z;
        this.scanVideos = z2;
    }

    public final void run() {
        Cursor imgCursor = null;
        Cursor videoCursor = null;
        PhotoLogger.debug("PhotoDisplayLink", "Async scan started.");
        long startTime = System.currentTimeMillis();
        if (this.scanImages) {
            imgCursor = this.resolver.getImageCursor();
        }
        if (this.scanVideos) {
            videoCursor = this.resolver.getVideoCursor();
        }
        // moveToLast inside the condition also positions each non-empty cursor at its last row, so
        // merging starts from the end; an empty or null cursor only gets logged.
        if (imgCursor == null || !imgCursor.moveToLast()) {
            PhotoLogger.debug("PhotoDisplayLink", "asyncScanPhotoAndVideo(), No img!");
        }
        if (videoCursor == null || !videoCursor.moveToLast()) {
            PhotoLogger.debug("PhotoDisplayLink", "scanPhotoAndVideo(), No video!");
        }
        Cursor vp = null;
        int vpCount = 0;
        // A do-while, so addBoth runs at least once even when both flags are false and both
        // cursors are null.
        do {
            vp = this.resolver.addBoth(videoCursor, imgCursor, true);
            if (vp != null) {
                ++vpCount;
            }
        } while (this.resolver.dataRemain(vp, videoCursor, imgCursor));
        if (imgCursor != null) {
            imgCursor.close();
        }
        if (videoCursor != null) {
            videoCursor.close();
        }
        PhotoLogger.debug("PhotoDisplayLink", "Async scan finished, costTime = " + (System.currentTimeMillis() - startTime) + ",fileCount = " + vpCount);
        this.resolver.postBackgroundScanFinished();
    }

    final PhotoResolver resolver;
    final boolean scanImages;
    final boolean scanVideos;
}
