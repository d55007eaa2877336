/*
 * Uploads one image held in memory. It looks up the multimedia image service, turns the numeric
 * quality into an upload option, and packs width, height, bytes and option into an upload request.
 * The request goes to the service under the business tag. Upload results go to an
 * ImageUploadCallback built around this task, which gives that callback access to the bridge
 * context and the other values stored here.
 */
package com.alipay.mobile.nebulabiz;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageUploadOption;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageUpRequest;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

/**
 * 上传
 */
final class ImageUploadTask implements Runnable {
    final int quality;   //0低、1中、2高、3原图，其他为默认
    final JSONObject params;
    final H5BridgeContext context;
    final int width;
    final int height;
    final byte[] imageData;
    final String bizTag;

    final H5PhotoPlugin plugin;

    ImageUploadTask(H5PhotoPlugin photoPlugin, int imageQuality, JSONObject requestParams, H5BridgeContext bridgeContext, int imageWidth, int imageHeight, byte[] data, String tag) {
        plugin = photoPlugin;
        quality = imageQuality;
        params = requestParams;
        context = bridgeContext;
        width = imageWidth;
        height = imageHeight;
        imageData = data;
        bizTag = tag;
    }

    public final void run() {
        MultimediaImageService imageService = (MultimediaImageService)
                NebulaBiz.findServiceByInterface(MultimediaImageService.class.getName());
        if (imageService != null) {
            APImageUpRequest request = new APImageUpRequest();
            // Any quality outside 0 to 3, such as 5 or -1, falls through to the DEFAULT quality.
            APImageUploadOption option = new APImageUploadOption();

            //图片质量
            if (quality == 0) {
                option.setQua(APImageUploadOption.QUALITITY.LOW);
            } else if (quality == 1) {
                option.setQua(APImageUploadOption.QUALITITY.MIDDLE);
            } else if (quality == 2) {
                option.setQua(APImageUploadOption.QUALITITY.HIGH);
            } else if (quality == 3) {
                option.setQua(APImageUploadOption.QUALITITY.ORIGINAL);
            } else {
                option.setQua(APImageUploadOption.QUALITITY.DEFAULT);
            }

            request.option = option;
            // The callback is given this task, which is how upload results can reach the fields
            // stored here.
            request.callback = new ImageUploadCallback(this);
            request.width = width;
            request.height = height;
            request.fileData = imageData;
            imageService.uploadImage(request, bizTag);
        } else {
            // Nothing is sent over the bridge here, so the page gets no reply when the service is
            // missing.
            H5Log.e("H5PhotoPlugin", "multimediaImageService == null");
        }

    }
}
