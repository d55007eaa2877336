package com.alipay.mobile.commonbiz.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageRetMsg;

/**
 * Turns the image service's download events into ImageWorkerCallback calls for one path. A
 * finished load is decoded from the returned bytes, or else from the local file.
 */
final class ImageWorkerDownloadCallback implements APImageDownLoadCallback {
    private final Context context;
    private final String path;
    private final ImageWorkerCallback callback;

    ImageWorkerDownloadCallback(Context context, String path, ImageWorkerCallback callback) {
        this.context = context;
        this.path = path;
        this.callback = callback;
    }

    @Override
    public void onSucc(APImageDownloadRsp rsp) {
        Bitmap bitmap = null;
        if (rsp != null && rsp.imageData != null) {
            bitmap = BitmapFactory.decodeByteArray(rsp.imageData, 0, rsp.imageData.length);
        } else if (rsp != null && rsp.getSourcePath() != null) {
            bitmap = BitmapFactory.decodeFile(rsp.getSourcePath());
        }
        if (bitmap == null) {
            callback.onFailure(path, APImageRetMsg.RETCODE.DECODE_FAILED.value, "decode failed");
            return;
        }
        callback.onSuccess(path, new BitmapDrawable(context.getResources(), bitmap));
    }

    @Override
    public void onError(APImageDownloadRsp rsp, Exception e) {
        APImageRetMsg retMsg = rsp != null ? rsp.getRetmsg() : null;
        // A cancelled load is reported as such; every other outcome is a failure with its code.
        if (retMsg != null && retMsg.getCode() == APImageRetMsg.RETCODE.CANCEL) {
            callback.onCancel(path);
            return;
        }
        int code = (retMsg != null && retMsg.getCode() != null) ? retMsg.getCode().value
                : APImageRetMsg.RETCODE.UNKNOWN_ERROR.value;
        String msg = retMsg != null ? retMsg.getMsg() : (e != null ? e.toString() : null);
        callback.onFailure(path, code, msg);
    }

    @Override
    public void onProcess(String path, int percent) {
        callback.onProgress(this.path, percent);
    }
}
