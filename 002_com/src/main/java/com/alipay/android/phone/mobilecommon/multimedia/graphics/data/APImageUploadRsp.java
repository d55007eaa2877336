package com.alipay.android.phone.mobilecommon.multimedia.graphics.data;

import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;

/**
 * Answer to an image upload: the outcome, the task (its cloud id is the uploaded image's id) and
 * the public url when the image was uploaded as public.
 */
public class APImageUploadRsp {

    private APImageRetMsg retmsg;
    private APMultimediaTaskModel taskStatus;
    private String publicUrl;

    public APImageRetMsg getRetmsg() {
        return retmsg;
    }

    public void setRetmsg(APImageRetMsg retmsg) {
        this.retmsg = retmsg;
    }

    public APMultimediaTaskModel getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(APMultimediaTaskModel taskStatus) {
        this.taskStatus = taskStatus;
    }

    public String getPublicUrl() {
        return publicUrl;
    }

    public void setPublicUrl(String publicUrl) {
        this.publicUrl = publicUrl;
    }
}
