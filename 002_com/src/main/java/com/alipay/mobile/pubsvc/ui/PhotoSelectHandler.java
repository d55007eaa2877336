/*
 * Takes the first photo from a picker result and hands it to the activity. When the file's EXIF
 * data calls for a rotation, the image is decoded, rotated upright and passed as a bitmap. If no
 * rotation is needed, or decoding fails or yields nothing, the path is passed as a uri instead.
 * Cancelling does nothing.
 */
package com.alipay.mobile.pubsvc.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;

import com.alipay.mobile.beehive.service.PhotoInfo;
import com.alipay.mobile.beehive.service.PhotoSelectListener;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.publicsvc.ppchat.proguard.image.ChatImageHelper;

import java.util.List;

final class PhotoSelectHandler implements PhotoSelectListener {
    final PPChatActivity activity;

    PhotoSelectHandler(PPChatActivity activity) {
        this.activity = activity;
    }

    public final void onPhotoSelected(List list, Bundle bundle) {
        LoggerFactory.getTraceLogger().debug("PP_PPChatActivity", getClass().getName() + " " + "selectPhoto callback ");
        // bundle must be non-null; useOriginPhoto is only logged and does not change the handling.
        boolean useOriginPhoto = bundle.getBoolean("useOriginPhoto");
        LoggerFactory.getTraceLogger().debug("PP_PPChatActivity", getClass().getName() + " selectPhoto callback useOriginPhoto = " + useOriginPhoto);
        // An empty list does nothing, and any photos after the first are ignored.
        if (list.size() > 0) {
            String photoPath = ((PhotoInfo) list.get(0)).getPhotoPath();
            Uri parse = Uri.parse(photoPath);
            if ("file".equalsIgnoreCase(parse.getScheme())) {
                photoPath = photoPath.replaceFirst(parse.getScheme() + "://", "");
            }
            int exifRotation = ChatImageHelper.getExifRotation(photoPath);
            if (exifRotation != 0) {
                Bitmap decodeFile;
                try {
                    try {
                        decodeFile = BitmapFactory.decodeFile(photoPath);
                    } catch (OutOfMemoryError e) {
                        // Retry once after letting pending finalizers free memory
                        System.runFinalization();
                        decodeFile = BitmapFactory.decodeFile(photoPath);
                    }
                } catch (Throwable th) {
                    this.activity.applyImageUri(Uri.parse(photoPath));
                    return;
                }
                if (decodeFile != null) {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(exifRotation);
                    // createBitmap can return the source itself, so the original is recycled only
                    // when a distinct rotated bitmap came back.
                    Bitmap bitmap = Bitmap.createBitmap(decodeFile, 0, 0, decodeFile.getWidth(), decodeFile.getHeight(), matrix, true);
                    if (!(bitmap == null || bitmap == decodeFile)) {
                        decodeFile.recycle();
                        decodeFile = bitmap;
                    }
                    this.activity.applyBitmap(decodeFile);
                    // Recycled once sent, unless applyBitmap already did so.
                    if (!decodeFile.isRecycled()) {
                        decodeFile.recycle();
                    }
                    return;
                }
                // decodeFile returned null, so the stripped path is sent as a uri instead.
                this.activity.applyImageUri(Uri.parse(photoPath));
            } else {
                this.activity.applyImageUri(Uri.parse(((PhotoInfo) list.get(0)).getPhotoPath()));
            }
        }
    }

    public final void onSelectCanceled() {
    }
}
