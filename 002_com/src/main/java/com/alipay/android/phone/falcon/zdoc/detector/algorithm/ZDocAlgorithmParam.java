/*
 * Settings handed to the native init: sharpness and stability thresholds for the face side, verso
 * side and papers, a parameter string, and integers for version, rotation count, two corner points
 * and screen size. The fields are public and are read or written directly.
 */
package com.alipay.android.phone.falcon.zdoc.detector.algorithm;

public class ZDocAlgorithmParam {
    public double face_sharpness_threshold;
    public double verso_sharpness_threshold;
    public double face_stability_threshold;
    public double verso_stability_threshold;
    public double papers_sharpness_threshold;
    public double papers_stability_threshold;
    public String idcard_params;
    public int newVersion;
    public int rotateTimes;
    public int xLeft;
    public int yLeft;
    public int xRight;
    public int yRight;
    public int screenHeight;
    public int screenWidth;

    /**
     * Sharpness thresholds default to 40 and stability thresholds to 0.9, except papers stability
     * at 0.95; every integer starts at -1 and the string starts empty, so any integer left unset
     * stays -1.
     */
    public ZDocAlgorithmParam() {
        this.face_sharpness_threshold = 40.0;
        this.verso_sharpness_threshold = 40.0;
        this.face_stability_threshold = 0.9;
        this.verso_stability_threshold = 0.9;
        this.papers_sharpness_threshold = 40.0;
        this.papers_stability_threshold = 0.95;
        this.idcard_params = "";
        this.newVersion = -1;
        this.rotateTimes = -1;
        this.xLeft = -1;
        this.yLeft = -1;
        this.xRight = -1;
        this.yRight = -1;
        this.screenHeight = -1;
        this.screenWidth = -1;
    }
}
