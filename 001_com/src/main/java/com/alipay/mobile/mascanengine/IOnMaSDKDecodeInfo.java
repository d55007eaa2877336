package com.alipay.mobile.mascanengine;

/**
 * Told what the code decoder sees in the frames while scanning: how much of the frame a code
 * takes, where it is, how bright and how blurred the frames are, and which stage recognition is in.
 */
public interface IOnMaSDKDecodeInfo {

    void onGetMaProportion(float proportion);

    void onGetMaProportionAndSource(float proportion, int source);

    void onGetMaPosition(int x, int y, int radius);

    void onLostMaPosition();

    void onGetAvgGray(int avgGray);

    void onGetRecognizeStage(int stage);

    void onGetWhetherFrameBlur(float globalStd, float localStd, boolean whetherBlur);

    void onGetWhetherFrameBlurSVM(boolean whetherBlur, long durationBlurSVM, long durationNoNeedCheck);
}
