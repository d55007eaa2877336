/*
 * Wraps the activity's toggleFinish call in a Runnable, so it can be posted and run later.
 */
package com.alipay.mobile.beehive.photo.ui;

final class ToggleFinishTask implements Runnable {
    final PhotoSelectActivity activity;

    ToggleFinishTask(PhotoSelectActivity photoSelectActivity) {
        this.activity = photoSelectActivity;
    } 

    public final void run() {
       activity.toggleFinish();
    }
}
