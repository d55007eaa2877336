/*
 * Builds the resolver's bucket data with initBucket, then notifies the bucket listener that
 * scanning finished.
 */
package com.alipay.mobile.beehive.photo.data;

import com.alipay.mobile.beehive.photo.util.PhotoLogger;

final class BucketScanTask implements Runnable {
    BucketScanTask(PhotoResolver photoResolver) {
        this.resolver = photoResolver;
    }

    public final void run() {
        this.resolver.initBucket();
        // The listener is optional; when it is null the scan still runs but nobody is notified.
        if (this.resolver.bucketListener != null) {
            PhotoLogger.debug("PhotoDisplayLink", "OnScanFinished");
            this.resolver.bucketListener.onScanFinished();
        }
    }

    final PhotoResolver resolver;
}
