package com.alipay.mobile.security.faceauth.circle.protocol;

/**
 * Thresholds and weights of the on-device face checks.
 */
public class Algorithm {
    private int yunqiQuality = 0;
    private int minpose = 0;
    private float differ = 0f;
    private float eyeHwratio = 0f;
    private int yawWeight = 0;
    private int pitchWeight = 0;
    private int disWeight = 0;

    public int getYunqiQuality() {
        return yunqiQuality;
    }

    public void setYunqiQuality(int yunqiQuality) {
        this.yunqiQuality = yunqiQuality;
    }

    public int getMinpose() {
        return minpose;
    }

    public void setMinpose(int minpose) {
        this.minpose = minpose;
    }

    public float getDiffer() {
        return differ;
    }

    public void setDiffer(float differ) {
        this.differ = differ;
    }

    public float getEyeHwratio() {
        return eyeHwratio;
    }

    public void setEyeHwratio(float eyeHwratio) {
        this.eyeHwratio = eyeHwratio;
    }

    public int getYawWeight() {
        return yawWeight;
    }

    public void setYawWeight(int yawWeight) {
        this.yawWeight = yawWeight;
    }

    public int getPitchWeight() {
        return pitchWeight;
    }

    public void setPitchWeight(int pitchWeight) {
        this.pitchWeight = pitchWeight;
    }

    public int getDisWeight() {
        return disWeight;
    }

    public void setDisWeight(int disWeight) {
        this.disWeight = disWeight;
    }
}
