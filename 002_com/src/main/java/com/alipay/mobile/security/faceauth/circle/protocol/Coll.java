package com.alipay.mobile.security.faceauth.circle.protocol;

/**
 * How the face capture runs: the actions asked per attempt, retries, time limit, screen
 * brightness, texts, and which pictures are uploaded.
 */
public class Coll {
    private String[] actionMode = new String[0];
    private int retry = 3;
    private int time = 20;
    private int light = 255;
    private String topText;
    private String bottomText;
    private int imageIndex = 0;
    private boolean progressbar = false;
    private boolean uploadBestPic = false;
    private boolean uploadBigPic = false;
    private boolean uploadLivePic = false;
    private boolean uploadPoseOkPic = false;

    public String[] getActionMode() {
        return actionMode;
    }

    public void setActionMode(String[] actionMode) {
        this.actionMode = actionMode;
    }

    public int getRetry() {
        return retry;
    }

    public void setRetry(int retry) {
        this.retry = retry;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getLight() {
        return light;
    }

    public void setLight(int light) {
        this.light = light;
    }

    public String getTopText() {
        return topText;
    }

    public void setTopText(String topText) {
        this.topText = topText;
    }

    public String getBottomText() {
        return bottomText;
    }

    public void setBottomText(String bottomText) {
        this.bottomText = bottomText;
    }

    public int getImageIndex() {
        return imageIndex;
    }

    public void setImageIndex(int imageIndex) {
        this.imageIndex = imageIndex;
    }

    public boolean isProgressbar() {
        return progressbar;
    }

    public void setProgressbar(boolean progressbar) {
        this.progressbar = progressbar;
    }

    public boolean isUploadBestPic() {
        return uploadBestPic;
    }

    public void setUploadBestPic(boolean uploadBestPic) {
        this.uploadBestPic = uploadBestPic;
    }

    public boolean isUploadBigPic() {
        return uploadBigPic;
    }

    public void setUploadBigPic(boolean uploadBigPic) {
        this.uploadBigPic = uploadBigPic;
    }

    public boolean isUploadLivePic() {
        return uploadLivePic;
    }

    public void setUploadLivePic(boolean uploadLivePic) {
        this.uploadLivePic = uploadLivePic;
    }

    public boolean isUploadPoseOkPic() {
        return uploadPoseOkPic;
    }

    public void setUploadPoseOkPic(boolean uploadPoseOkPic) {
        this.uploadPoseOkPic = uploadPoseOkPic;
    }
}
