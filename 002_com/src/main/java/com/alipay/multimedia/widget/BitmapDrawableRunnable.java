/*
 * Swaps the view's image to its frame-bitmap drawable; a refresh task posts it to the UI thread.
 */
package com.alipay.multimedia.widget;

class BitmapDrawableRunnable implements Runnable {

    final APMGifView.RefreshTask task;

    BitmapDrawableRunnable(APMGifView.RefreshTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.view.setImageDrawable(task.view.bitmapDrawable);
    }
}
