/*
 * Receives a picked and edited photo and uploads its encoded bytes through the activity's image
 * service. The upload result goes to an AvatarUploadCallback. That callback carries the request
 * type, the BackgroundCallback and the activity, so it can update the background and close the
 * progress dialog opened here.
 */
package com.alipay.android.phone.wallet.profileapp.actions;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageUploadOption;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageUploadOption.QUALITITY;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageUpRequest;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.util.MultiCleanTag;
import com.alipay.mobile.security.photo.BackgroundCallback;
import com.alipay.mobile.security.photo.SelectAndEditPhotoListener;

public final class AvatarPhotoListener implements SelectAndEditPhotoListener {
    final ProfilePageBinder host;

    public AvatarPhotoListener(ProfilePageBinder profilePageBinder) {
        this.host = profilePageBinder;
    }

    public final void onImageGot(int i, Bitmap bitmap, byte[] bArr, Bundle bundle, BackgroundCallback backgroundCallback, BaseActivity baseActivity) {
        // Without encoded bytes there is nothing to upload, so no dialog is shown and no callback
        // is created.
        if (bArr == null) {
            SocialLogger.warn("pfap_", "null image");
            return;
        }
        // The dialog is dismissed later by AvatarUploadCallback, on error or when the response has
        // no task status.
        baseActivity.showProgressDialog("");
        APImageUpRequest aPImageUpRequest = new APImageUpRequest();
        aPImageUpRequest.fileData = bArr;
        aPImageUpRequest.callback = new AvatarUploadCallback(this, backgroundCallback, bitmap, i, baseActivity);
        APImageUploadOption aPImageUploadOption = new APImageUploadOption();
        // Asks for the original quality rather than a reduced one.
        aPImageUploadOption.setQua(QUALITITY.ORIGINAL);
        aPImageUpRequest.option = aPImageUploadOption;
        this.host.activity.imageService.uploadImage(aPImageUpRequest, MultiCleanTag.ID_ICON);
    }

    public final void onFailed(int i, int i2, BaseActivity baseActivity) {
        // Only logs, and only while the activity is still alive; nothing is shown to the user.
        if (baseActivity != null && !baseActivity.isFinishing()) {
            SocialLogger.error("pfap_", "startEdit onFailed ");
        }
    }
}
