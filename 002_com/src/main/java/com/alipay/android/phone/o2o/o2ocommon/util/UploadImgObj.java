/*
 * Wraps one image upload through the platform MultimediaImageService, tracking its status and
 * resulting cloud id and forwarding every callback to an optional listener. uploadImage starts the
 * task with this object as the callback and stores the returned task model. onStartUpload and
 * onProcess mark the upload in progress, onSuccess stores the cloud id and onError clears it.
 * getCloudId returns the id only after success, retry re-sends the last path given, and destroy
 * cancels the current task by its id.
 */
package com.alipay.android.phone.o2o.o2ocommon.util;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageUploadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageUploadRsp;
import com.alipay.mobile.framework.AlipayApplication;

public class UploadImgObj implements APImageUploadCallback {

    public static final int UPLAOD_STATUS_NO_TASK = 0;//还没发任务
    public static final int UPLAOD_STATUS_DOING = 1;//上传中
    public static final int UPLAOD_STATUS_SUCESS = 2;//发布成功
    public static final int UPLAOD_STATUS_FAIL = 3;//发布失败

    /**
     * Stays at NO_TASK (0) until the service's first callback, because uploadImage itself never
     * changes it.
     */
    private int uploadStatus = 0;//当前上传状态
    private String cloudId;
    private String photoPath;
    /**
     * Replaced by each uploadImage call, so destroy can cancel only the most recent task.
     */
    public APMultimediaTaskModel mTaskModel;
    private MultimediaImageService imageService;
    public APImageUploadCallback mAPImageUploadCallback;


    /**
     * Looked up once per instance and cached; synchronized so concurrent first calls perform a
     * single lookup.
     */
    private synchronized MultimediaImageService getImageService() {
        if (imageService == null) {
            imageService = ((MultimediaImageService) AlipayApplication
                    .getInstance().getMicroApplicationContext()
                    .getExtServiceByInterface(MultimediaImageService.class.getName()));
        }
        return imageService;
    }

    /**
     * 删除
     */
    public void destroy() {
        // Does nothing when no upload was started or the task has no id.
        if (mTaskModel != null) {
            String taskId = mTaskModel.getTaskId();
            if (!TextUtils.isEmpty(taskId)) {
                getImageService().cancelUp(taskId);
            }
        }
    }

    /**
     * 获取发布成功后cloudId
     */
    public String getCloudId() {
        // A cloud id left from an earlier success is hidden while a later upload is in progress or
        // has failed.
        return this.uploadStatus == UPLAOD_STATUS_SUCESS ? this.cloudId : null;
    }

    /**
     * 获取图片的本地地址
     */
    public String getPhotoPath() {
        return this.photoPath;
    }

    public String getPhotoPath(String nullString) {
        return this.photoPath == null ? nullString : this.photoPath;
    }

    public int getUploadStatus() {
        return this.uploadStatus;
    }

    @Override
    public void onCompressSucc(Drawable drawable) {
        if (mAPImageUploadCallback != null) {
            mAPImageUploadCallback.onCompressSucc(drawable);
        }
    }

    @Override
    public void onError(APImageUploadRsp rsp, Exception exception) {
        this.uploadStatus = UPLAOD_STATUS_FAIL;
        // Cleared so a failed re-upload cannot leave the id from an earlier success behind.
        this.cloudId = null;
        if (mAPImageUploadCallback != null) {
            mAPImageUploadCallback.onError(rsp, exception);
        }
    }

    @Override
    public void onProcess(APMultimediaTaskModel taskModel, int progress) {
        this.uploadStatus = UPLAOD_STATUS_DOING;
        if (mAPImageUploadCallback != null) {
            mAPImageUploadCallback.onProcess(taskModel, progress);
        }
    }

    @Override
    public void onStartUpload(APMultimediaTaskModel taskModel) {
        this.uploadStatus = UPLAOD_STATUS_DOING;
        if (mAPImageUploadCallback != null) {
            mAPImageUploadCallback.onStartUpload(taskModel);
        }
    }

    @Override
    public void onSuccess(APImageUploadRsp rsp) {
        this.uploadStatus = UPLAOD_STATUS_SUCESS;
        // The id comes from the response's task status. The listener is told only after status and
        // id are set, so it can already read getCloudId().
        this.cloudId = rsp.getTaskStatus().getCloudId();
        if (mAPImageUploadCallback != null) {
            mAPImageUploadCallback.onSuccess(rsp);
        }
    }

    /**
     * 重新上传发布
     */
    public void retry() {
        // Byte-array uploads don't set photoPath, so retry re-sends the last path-based upload, or
        // does nothing if there was none.
        if (!TextUtils.isEmpty(this.photoPath)) {
            this.uploadImage(photoPath);
        }
    }

    public void setAPImageUploadCallback(
            APImageUploadCallback aPImageUploadCallback) {
        this.mAPImageUploadCallback = aPImageUploadCallback;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    /**
     * 发布图片
     *
     * @param photoPath 图片本地地址
     */
    public void uploadImage(String photoPath) {
        this.mTaskModel = getImageService().uploadImage(photoPath, this,
                MultimediaBizHelper.BUSINESS_ID_COMMENT_SMALL);
        // Stored after the service call, so retry and getPhotoPath see the path even while the
        // upload is still running.
        this.setPhotoPath(photoPath);
    }

    /**
     * 发布图片
     *
     * @param photoData 图片转化为数组
     */
    public void uploadImage(byte[] photoData) {
        this.mTaskModel = getImageService().uploadImage(photoData, this,
                MultimediaBizHelper.BUSINESS_ID_COMMENT_SMALL);
    }

}
