/*
 * Compresses a bitmap to JPEG and uploads the bytes with the multimedia image service. Results are
 * reported through an ImageUploadCallback that wraps the caller's listener. A null bitmap, a null
 * listener or a missing service makes the call do nothing, and the listener is never notified.
 */
package com.alipay.mobile.nebulabiz.provider;

import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.h5container.api.H5ImageUploadListener;
import com.alipay.mobile.nebula.provider.H5ImageUploadProvider;
import com.alipay.mobile.nebula.util.H5IOUtils;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

import java.io.ByteArrayOutputStream;

public class WalletImageUploadProvider implements H5ImageUploadProvider {
    public static final String TAG = "WalletImageUploadProvider";

    public void uploadImage(Bitmap bitmap, H5ImageUploadListener h5ImageUploadListener) {
        if (bitmap != null && h5ImageUploadListener != null) {
            MultimediaImageService multimediaImageService = (MultimediaImageService) NebulaBiz.findServiceByInterface(MultimediaImageService.class.getName());
            if (multimediaImageService != null) {
                ByteArrayOutputStream byteArrayOutputStream = null;
                try {
                    byteArrayOutputStream = new ByteArrayOutputStream();
                    // Quality 100 is the highest JPEG setting. The whole encoded image is held in
                    // memory before upload.
                    bitmap.compress(CompressFormat.JPEG, 100, byteArrayOutputStream);
                    multimediaImageService.uploadImage(byteArrayOutputStream.toByteArray(), new ImageUploadCallback(this, h5ImageUploadListener), "NebulaBiz_Snapshot");
                } catch (Exception exception) {
                    // A failure during compression or upload is only logged, and the listener
                    // hears nothing.
                    H5Log.e(TAG, exception);
                } finally {
                    H5IOUtils.closeQuietly(byteArrayOutputStream);
                }
            }
        }
    }
}
