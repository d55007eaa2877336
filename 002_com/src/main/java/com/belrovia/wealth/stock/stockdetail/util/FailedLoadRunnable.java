/*
 * Reports a failed load to the owning listener's callback when run. The url, error code and
 * message are stored, but run() passes none of them, because onLoadFailed() takes no arguments.
 */
package com.belrovia.wealth.stock.stockdetail.util;

final class FailedLoadRunnable implements Runnable {
    final int errorCode;
    final String errorMessage;
    final SimpleImageLoaderListener owner;
    final String url;

    FailedLoadRunnable(SimpleImageLoaderListener simpleImageLoaderListener, String str, int i, String str2) {
        this.owner = simpleImageLoaderListener;
        this.url = str;
        this.errorCode = i;
        this.errorMessage = str2;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.owner.callback.onLoadFailed();
    }
}
