/*
 * Handles the outcome of the background image upload started by AvatarPhotoListener. On success
 * with a task status, it first passes the bitmap to the BackgroundCallback. It may then post
 * AvatarImageTask to the UI thread, and it queues a SetBgImageTask with that status on a
 * background executor. On error it closes the progress dialog and shows a failure toast. Start,
 * progress and compress events are ignored.
 */
package com.alipay.android.phone.wallet.profileapp.actions;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageUploadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageUploadRsp;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.security.photo.BackgroundCallback;
import com.googlecode.androidannotations.api.BackgroundExecutor;

final class AvatarUploadCallback implements APImageUploadCallback {
    final BaseActivity activity;
    final BackgroundCallback backgroundCallback;
    final Bitmap bitmap;
    final AvatarPhotoListener owner;
    /**
     * This is the request code passed through from onImageGot; only 11 also updates the activity's
     * background image view at once.
     */
    final int requestType;

    AvatarUploadCallback(AvatarPhotoListener avatarPhotoListener, BackgroundCallback backgroundCallback, Bitmap bitmap, int i, BaseActivity baseActivity) {
        this.owner = avatarPhotoListener;
        this.backgroundCallback = backgroundCallback;
        this.bitmap = bitmap;
        this.requestType = i;
        this.activity = baseActivity;
    }

    public final void onStartUpload(APMultimediaTaskModel aPMultimediaTaskModel) {
    }

    public final void onSuccess(APImageUploadRsp aPImageUploadRsp) {
        APMultimediaTaskModel taskStatus = aPImageUploadRsp.getTaskStatus();
        // A null task status is treated as nothing to apply, and only the progress dialog is
        // closed.
        if (taskStatus != null) {
            this.backgroundCallback.setBackground(this.bitmap);
            if (this.requestType == 11) {
                this.owner.host.activity.runOnUiThread(new AvatarImageTask(this));
            }
            // The progress dialog is not dismissed on this path by this method.
            BackgroundExecutor.execute(new SetBgImageTask(this, taskStatus));
            return;
        }
        this.activity.dismissProgressDialog();
    }

    public final void onError(APImageUploadRsp aPImageUploadRsp, Exception exception) {
        SocialLogger.error("pfap_", exception);
        this.activity.dismissProgressDialog();
        // Shows a fixed failure message after closing the dialog opened in
        // AvatarPhotoListener.onImageGot.
        this.activity.toast("背景图更新失败，请重新再试", 0);
    }

    public final void onProcess(APMultimediaTaskModel aPMultimediaTaskModel, int i) {
    }

    public final void onCompressSucc(Drawable drawable) {
    }
}
