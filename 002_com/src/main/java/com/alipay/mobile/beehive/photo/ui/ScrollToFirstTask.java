package com.alipay.mobile.beehive.photo.ui;

/**
 * the post delay task to scroll to the first position
 *  
 */
final class ScrollToFirstTask implements Runnable {
    final PhotoSelectActivity activity;// the photo select activity's reference

    ScrollToFirstTask(PhotoSelectActivity photoSelectActivity) {
        activity = photoSelectActivity;// the parameter initialization process
    }

    /**
     * Runnable form so the jump to position 0 can be posted instead of run at once.
     */
    public final void run() {// scroll to the first position
        this.activity.gvPhoto.setSelection(0);
    }
}
