/*
 * Runs once the edit is done: it hands the edited bitmap and extras to the caller's edit listener,
 * marks the edit as sent, then closes the edit activity.
 */
package com.alipay.mobile.beehive.photo.ui;

import android.graphics.Bitmap;
import android.os.Bundle;

final class EditFinishTask implements Runnable {
    final PhotoEditActivity activity;
    final Bitmap bitmap;
    final Bundle extras;
// notify for the result of the edit action
    EditFinishTask(PhotoEditActivity editActivity, Bitmap bitmap, Bundle bundle) {  this.activity = editActivity;

        this.bitmap = bitmap;
        this.extras = bundle;
    } 

    public final void run() {

        // The callback fires only when a bitmap exists and both the context and its listener are
        // set, so editSent stays unchanged otherwise.
        if (this.bitmap != null && this.activity.photoContext != null && this.activity.photoContext.editListener != null) {
            this.activity.photoContext.editListener.onPhotoEdited(this.activity.photoInfo, this.extras, this.bitmap);
            // photo edit listener

            this.activity.photoContext.editSent = true;
        }

        // The activity is finished in every case.
        this.activity.finish();
    }
}
