/*
 * Receives the photo picker's answer. A null or empty list ends the edit as failed, and a cancel
 * ends it as cancelled. Otherwise the first photo's path is turned into a plain file path whose
 * size and image go to the activity.
 */
package com.alipay.mobile.android.security.avatar.ui;

import android.net.Uri;
import android.os.Bundle;

import com.alipay.mobile.beehive.service.PhotoInfo;
import com.alipay.mobile.beehive.service.PhotoSelectListener;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.io.File;
import java.util.List;

final class PhotoSelectCallback implements PhotoSelectListener {
    final EditAvatarActivity activity;

    PhotoSelectCallback(EditAvatarActivity act) {
        activity = act;
    }

    @Override
    public final void onPhotoSelected(List photos, Bundle userData) {
        if (null == photos || photos.isEmpty()) {
            activity.onLoadFailed();
        } else {
            LoggerFactory.getTraceLogger().info(EditAvatarActivity.class.getSimpleName(),
                    ((PhotoInfo) photos.get(0)).getPhotoPath());
            String aviter = ((PhotoInfo) photos.get(0)).getPhotoPath();
            Uri uri = Uri.parse(aviter);
            if ("file".equalsIgnoreCase(uri.getScheme())) {
                aviter = aviter.replaceFirst(uri.getScheme() + "://", "");
            }
            File file = new File(aviter);
            activity.imageSize = file.length();
            activity.cropper.setBitmap(aviter);
        }
    }

    @Override
    public final void onSelectCanceled() {
        activity.cancelEdit();
    }
}
