package com.alipay.mobile.nebulabiz;

import android.graphics.drawable.Drawable;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageUploadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageUploadRsp;
import com.alipay.mobile.nebula.util.H5Log;

/**
 * Answers the photo upload's bridge call: the uploaded image's cloud id ("multimediaID") with its
 * width and height, or error "2" when the upload fails or gives no id.
 */
final class ImageUploadCallback implements APImageUploadCallback {
    final ImageUploadRunnable task;

    ImageUploadCallback(ImageUploadRunnable task) {
        this.task = task;
    }

    @Override
    public void onCompressSucc(Drawable drawable) {
    }

    @Override
    public void onStartUpload(APMultimediaTaskModel taskModel) {
    }

    @Override
    public void onProcess(APMultimediaTaskModel taskModel, int percent) {
    }

    @Override
    public void onSuccess(APImageUploadRsp rsp) {
        String cloudId = null;
        if (rsp != null && rsp.getTaskStatus() != null) {
            cloudId = rsp.getTaskStatus().getCloudId();
        }
        H5Log.d("H5PhotoPlugin", "upload multimediaID : " + cloudId);
        if (cloudId == null) {
            task.bridgeContext.sendBridgeResult("error", "2");
            return;
        }
        JSONObject result = new JSONObject();
        result.put("multimediaID", cloudId);
        result.put("width", task.width);
        result.put("height", task.height);
        task.bridgeContext.sendBridgeResult(result);
    }

    @Override
    public void onError(APImageUploadRsp rsp, Exception e) {
        H5Log.e("H5PhotoPlugin", e);
        task.bridgeContext.sendBridgeResult("error", "2");
    }
}
