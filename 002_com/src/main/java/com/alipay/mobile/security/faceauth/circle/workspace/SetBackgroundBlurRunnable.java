/*
 * Posted task that shows the face circle's blurred background view and fills it with the given
 * bitmap, wrapped as a drawable using the task's application resources.
 */
package com.alipay.mobile.security.faceauth.circle.workspace;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

final class SetBackgroundBlurRunnable implements Runnable {
    final Bitmap background;
    final BaseTask task;

    SetBackgroundBlurRunnable(BaseTask baseTask, Bitmap bitmap) {
        this.task = baseTask;
        this.background = bitmap;
    }

    public final void run() {
        // This is skipped when the face circle is already null, and in that case the bitmap is
        // never shown.
        if (this.task.faceCircle != null) {
            this.task.faceCircle.getGuassianBackgroud().setVisibility(View.VISIBLE);
            this.task.faceCircle.getGuassianBackgroud().setBackgroundDrawable(new BitmapDrawable(this.task.appContext.getResources(), this.background));
        }
    }
}
