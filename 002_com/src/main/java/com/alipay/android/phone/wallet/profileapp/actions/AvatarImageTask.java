/*
 * Runnable for the UI thread that shows the uploaded callback's bitmap in the profile activity's
 * background image view.
 */
package com.alipay.android.phone.wallet.profileapp.actions;

final class AvatarImageTask implements Runnable {
    final AvatarUploadCallback uploadCallback;

    AvatarImageTask(AvatarUploadCallback avatarUploadCallback) {
        this.uploadCallback = avatarUploadCallback;
    }

    public final void run() {
        this.uploadCallback.owner.host.activity.bgImage.setImageBitmap(this.uploadCallback.bitmap);
    }
}
