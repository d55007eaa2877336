package com.alipay.android.phone.mobilecommon.multimedia.video.data;

/**
 * Answer to a video upload: the cloud id of the uploaded video and the cloud id of its thumbnail.
 * An empty mId means the upload failed.
 */
public class APVideoUploadRsp {

    public String mId;

    public String mThumbId;
}
