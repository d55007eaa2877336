/*
 * Runs photo beautification off the caller's thread by calling doBeauty on the photo list with the
 * given scale. Only after it returns does it call handleProgressDialog with false and post the
 * follow-up job with the bundle and callback.
 */
package com.alipay.mobile.beehive.photo.data;

import android.app.Activity;
import android.os.Bundle;

import com.alipay.mobile.beehive.photo.util.PhotoLogger;

import java.util.List;

final class BeautyTask implements Runnable {
    BeautyTask(PhotoContext photoContext, List list, float scale, Activity activity, Bundle bundle, Runnable runnable) {
        this.context = photoContext;
        this.photos = list;
        this.scale = scale;
        this.activity = activity;
        this.bundle = bundle;
        this.callback = runnable;
    }

    public final void run() {
        long startTime = System.currentTimeMillis();
        this.context.doBeauty(this.photos, this.scale);
        PhotoLogger.debug("PhotoContext_beauty_img", "Image beauty cost = " + ((System.currentTimeMillis() - startTime)));
        this.context.handleProgressDialog(this.activity, false);
        // Runs after the dialog call, so the follow-up never starts before beautification has
        // finished.
        this.context.postDoFollowJob(this.photos, this.bundle, this.callback);
    }

    final Activity activity;
    final Bundle bundle;
    final Runnable callback;
    final PhotoContext context;
    final List photos;
    final float scale;
}
