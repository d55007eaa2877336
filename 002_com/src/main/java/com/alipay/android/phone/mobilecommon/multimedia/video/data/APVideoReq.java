package com.alipay.android.phone.mobilecommon.multimedia.video.data;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.video.APVideoDownloadCallback;

/**
 * A request to load a video: where it is, how to fetch it, until when the cached copy is kept, and
 * who hears about the video (forceVideo) or about its thumbnail image.
 */
public class APVideoReq implements Cloneable {

    private String path;
    private boolean https;
    private String md5;
    private int priority;
    private boolean forceVideo;
    private long expiredTime;
    private String bizType;
    private String businessId;
    private APVideoDownloadCallback videoDownloadCallback;
    private APImageDownLoadCallback imageDownloadCallback;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isHttps() {
        return https;
    }

    public void setHttps(boolean https) {
        this.https = https;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /** True when the video itself is to be loaded, false when only its thumbnail is. */
    public boolean isForceVideo() {
        return forceVideo;
    }

    public void setForceVideo(boolean forceVideo) {
        this.forceVideo = forceVideo;
    }

    public long getExpiredTime() {
        return expiredTime;
    }

    public void setExpiredTime(long expiredTime) {
        this.expiredTime = expiredTime;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public APVideoDownloadCallback getVideoDownloadCallback() {
        return videoDownloadCallback;
    }

    public void setVideoDownloadCallback(APVideoDownloadCallback videoDownloadCallback) {
        this.videoDownloadCallback = videoDownloadCallback;
    }

    public APImageDownLoadCallback getImageDownloadCallback() {
        return imageDownloadCallback;
    }

    public void setImageDownloadCallback(APImageDownLoadCallback imageDownloadCallback) {
        this.imageDownloadCallback = imageDownloadCallback;
    }

    /** A copy with the same values and callbacks, so one can be changed without the other. */
    @Override
    public APVideoReq clone() {
        try {
            return (APVideoReq) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
