/*
 * Runs one image upload through the multimedia image service and acts as its callback. It tracks
 * the upload status and cloud id, and forwards every callback to an optional listener.
 * uploadImage, by path or by bytes, starts a task. Start and progress callbacks set the status to
 * DOING, then success stores the cloud id and failure clears it. The service is looked up once on
 * first use; retry re-sends the last recorded path, and destroy cancels the current task.
 */
package com.alipay.android.phone.o2o.o2ocommon.util;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageUploadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageUpRequest;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageUploadRsp;
import com.alipay.mobile.framework.AlipayApplication;

/**
 * 上传图片工具类
 */
public class UploadImgObj implements APImageUploadCallback {

    /**
     * 无上传任务
     */
    public static final int UPLAOD_STATUS_NO_TASK = 0;
    /**
     * 正在上传
     */
    public static final int UPLAOD_STATUS_DOING = 1;
    /**
     * 上传成功
     */
    public static final int UPLAOD_STATUS_SUCESS = 2;
    /**
     * 上传失败
     */
    public static final int UPLAOD_STATUS_FAIL = 3;
    /**
     * Holds the task returned by the latest uploadImage call. destroy uses its id to cancel that
     * task.
     */
    public APMultimediaTaskModel mTaskModel;
    public APImageUploadCallback mAPImageUploadCallback;
    private MultimediaImageService mService;
    private String mCloudId;
    private String mPhotoPath;
    private int mUploadStatus = UPLAOD_STATUS_NO_TASK;

    /**
     * The lock on this makes concurrent first calls share a single lookup result.
     */
    private MultimediaImageService getMultimediaImageService() {
        synchronized (this) {
            if (mService == null) {
                mService = (MultimediaImageService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(MultimediaImageService.class.getName());
            }
            return mService;
        }
    }

    /**
     * Cancels only when the task id is non-empty. It leaves mUploadStatus and mCloudId unchanged.
     */
    public void destroy() {
        if (mTaskModel != null) {
            String currentTaskId = mTaskModel.getTaskId();
            if (!TextUtils.isEmpty(currentTaskId)) {
                getMultimediaImageService().cancelUp(currentTaskId);
            }
        }
    }

    /**
     * Returns null in every state except success, including while a new upload is running after an
     * earlier success.
     */
    public String getCloudId() {
        if (mUploadStatus == UPLAOD_STATUS_SUCESS) {
            return mCloudId;
        } else {
            return null;
        }
    }

    /**
     * The sourceId argument is ignored.
     */
    public String getPhotoPath(String sourceId) {
        return mPhotoPath;
    }

    public String getPhotoPath() {
        return mPhotoPath;
    }

    public int getUploadStatus() {
        return mUploadStatus;
    }

    @Override
    public void onCompressSucc(Drawable drawable) {
        if (mAPImageUploadCallback != null) {
            mAPImageUploadCallback.onCompressSucc(drawable);
        }
    }

    @Override
    public void onError(APImageUploadRsp apImageUploadRsp, Exception e) {
        // Clears the cloud id so getCloudId cannot return an id from an earlier success.
        mUploadStatus = UPLAOD_STATUS_FAIL;
        mCloudId = null;
        if (mAPImageUploadCallback != null) {
            mAPImageUploadCallback.onError(apImageUploadRsp, e);
        }
    }

    @Override
    public void onProcess(APMultimediaTaskModel taskModel, int process) {
        mUploadStatus = UPLAOD_STATUS_DOING;
        if (mAPImageUploadCallback != null) {
            mAPImageUploadCallback.onProcess(taskModel, process);
        }
    }

    @Override
    public void onStartUpload(APMultimediaTaskModel taskModel) {
        mUploadStatus = UPLAOD_STATUS_DOING;
        if (mAPImageUploadCallback != null) {
            mAPImageUploadCallback.onStartUpload(taskModel);
        }
    }

    @Override
    public void onSuccess(APImageUploadRsp apImageUploadRsp) {
        mUploadStatus = UPLAOD_STATUS_SUCESS;
        // Takes the cloud id from the response's task status.
        mCloudId = apImageUploadRsp.getTaskStatus().getCloudId();
        if (mAPImageUploadCallback != null) {
            mAPImageUploadCallback.onSuccess(apImageUploadRsp);
        }
    }

    /**
     * The byte upload does not record a path, so after it this re-sends the last path upload, if
     * there was one.
     */
    public void retry() {
        if (!TextUtils.isEmpty(mPhotoPath)) {
            uploadImage(mPhotoPath);
        }
    }

    public void setAPImageUploadCallback(APImageUploadCallback APImageUploadCallback) {
        mAPImageUploadCallback = APImageUploadCallback;
    }

    public void setPhotoPath(String path) {
        mPhotoPath = path;
    }

    /**
     * Registers this object as the request callback so the status fields update before the
     * listener is called. The path is recorded only after the service call returns.
     */
    public void uploadImage(String path) {
        APImageUpRequest request = new APImageUpRequest();
        request.path = path;
        request.callback = this;
        mTaskModel = getMultimediaImageService().uploadImage(request, "O2O_comment_small");
        setPhotoPath(path);
    }

    /**
     * Leaves mPhotoPath untouched, so retry cannot repeat this upload.
     */
    public void uploadImage(byte[] content) {
        mTaskModel = getMultimediaImageService().uploadImage(content, this, "O2O_comment_small");
    }
}
