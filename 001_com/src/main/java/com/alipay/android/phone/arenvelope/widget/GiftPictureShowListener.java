/*
 * When the gift picture dialog appears, schedules a PictureSaveTask on the dialog window's root
 * view. That task snapshots the shown view and stores the saved file on the manager.
 */
package com.alipay.android.phone.arenvelope.widget;

import android.content.DialogInterface;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;

final class GiftPictureShowListener implements DialogInterface.OnShowListener {
    final ArShareManager manager;

    GiftPictureShowListener(ArShareManager manager) {
        this.manager = manager;
        // Never runs; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void onShow(DialogInterface dialog) {
        View picView = this.manager.shareGiftPictureDialog.getWindow().getDecorView().getRootView();
        // Posting with a 100 ms delay moves the capture out of the show callback and onto the
        // view's message queue.
        picView.postDelayed(new PictureSaveTask(this, picView), 100);
    }
}
