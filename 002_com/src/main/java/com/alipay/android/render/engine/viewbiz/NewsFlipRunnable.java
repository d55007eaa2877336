/*
 * Restarts the news flipper by moving it forward one view and then resuming automatic flipping.
 */
package com.alipay.android.render.engine.viewbiz;

class NewsFlipRunnable implements Runnable {
    final NewsCardView newsCardView;

    NewsFlipRunnable(NewsCardView newsCardView) {
        this.newsCardView = newsCardView;
    }

    public void run() {
        // Does nothing when there is no flipper or it is already flipping, so a second run while
        // flipping does not move it forward again.
        if (this.newsCardView.flipper != null && !this.newsCardView.flipper.isFlipping()) {
            this.newsCardView.flipper.showNext();
            this.newsCardView.flipper.startFlipping();
        }
    }
}
