/*
 * Uploads an in-memory image through the multimedia image service, which it looks up by interface
 * name each time it runs. The constructor captures everything the upload needs, and run builds a
 * request from the quality code, width, height and bytes. It then hands the request to the service
 * along with the business string. The request's callback wraps this runnable, so upload results
 * reach code holding these fields. If the service lookup returns null, run only logs an error, so
 * no upload starts and no callback is ever created.
 */
package com.alipay.mobile.nebulabiz;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageUploadOption;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageUploadOption.QUALITITY;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageUpRequest;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

final class ImageUploadRunnable implements Runnable {
    final int width;
    final int height;
    final int quality;
    final JSONObject params;
    final H5BridgeContext bridgeContext;
    final H5PhotoPlugin photoPlugin;
    final String business;
    final byte[] fileData;

    ImageUploadRunnable(H5PhotoPlugin h5PhotoPlugin, int i, JSONObject jSONObject, H5BridgeContext h5BridgeContext, int i2, int i3, byte[] bArr, String str) {
        this.photoPlugin = h5PhotoPlugin;
        this.quality = i;
        this.params = jSONObject;
        this.bridgeContext = h5BridgeContext;
        this.width = i2;
        this.height = i3;
        this.fileData = bArr;
        this.business = str;
    }

    public final void run() {
        // The lookup happens at run time rather than in the constructor, so a service that is
        // unavailable then is handled by the null branch below.
        MultimediaImageService multimediaImageService = (MultimediaImageService) NebulaBiz.findServiceByInterface(MultimediaImageService.class.getName());
        if (multimediaImageService != null) {
            APImageUpRequest aPImageUpRequest = new APImageUpRequest();
            APImageUploadOption aPImageUploadOption = new APImageUploadOption();
            // Maps the integer code to an upload quality: 0 gives LOW, 1 MIDDLE, 2 HIGH and 3
            // ORIGINAL. Any other value, such as -1 or 7, falls through to DEFAULT.
            if (this.quality == 0) {
                aPImageUploadOption.setQua(QUALITITY.LOW);
            } else if (this.quality == 1) {
                aPImageUploadOption.setQua(QUALITITY.MIDDLE);
            } else if (this.quality == 2) {
                aPImageUploadOption.setQua(QUALITITY.HIGH);
            } else if (this.quality == 3) {
                aPImageUploadOption.setQua(QUALITITY.ORIGINAL);
            } else {
                aPImageUploadOption.setQua(QUALITITY.DEFAULT);
            }
            aPImageUpRequest.option = aPImageUploadOption;
            // The callback receives this runnable itself rather than copies of its fields.
            aPImageUpRequest.callback = new ImageUploadCallback(this);
            aPImageUpRequest.width = this.width;
            aPImageUpRequest.height = this.height;
            aPImageUpRequest.fileData = this.fileData;
            // The business string travels as a separate argument, not as part of the request
            // object.
            multimediaImageService.uploadImage(aPImageUpRequest, this.business);
        } else {
            H5Log.e("H5PhotoPlugin", "multimediaImageService == null");
        }
    }
}
