/*
 * One face capture inside UploadRequest: two image strings, a face box given as x, y, width and
 * height, and a quality score. All are kept as plain fields behind getters and setters with no
 * checks.
 */
package com.alipay.mobile.security.faceauth.model.rpc;

/**
 * 上传图片
 */
public class UploadRequestItem {

    /**
     * Both image strings stay null until they are set.
     */
    private String liveImage;
    /**
     * Each float defaults to 0f until set, and the setters store any value unchanged, negative or
     * NaN included.
     */
    private float facePosX;
    private float facePosY;
    private float facePosHeight;
    private float facePosWidth;
    private float faceQuality;
    private String qualityImage;

    public float getFacePosHeight() {
        return facePosHeight;
    }

    public float getFacePosWidth() {
        return facePosWidth;
    }

    public float getFacePosX() {
        return facePosX;
    }

    public float getFacePosY() {
        return facePosY;
    }

    public float getFaceQuality() {
        return faceQuality;
    }

    public String getLiveImage() {
        return liveImage;
    }

    public String getQualityImage() {
        return qualityImage;
    }

    public void setFacePosHeight(float facePosHeight) {
        this.facePosHeight = facePosHeight;
    }

    public void setFacePosWidth(float facePosWidth) {
        this.facePosWidth = facePosWidth;
    }

    public void setFacePosX(float facePosX) {
        this.facePosX = facePosX;
    }

    public void setFacePosY(float facePosY) {
        this.facePosY = facePosY;
    }

    public void setFaceQuality(float faceQuality) {
        this.faceQuality = faceQuality;
    }

    public void setLiveImage(String liveImage) {
        this.liveImage = liveImage;
    }

    public void setQualityImage(String qualityImage) {
        this.qualityImage = qualityImage;
    }
}
