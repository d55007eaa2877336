package com.alipay.android.phone.falcon.arplatform;

import java.util.List;

public class FalconTrackTarget {
    public List modelPaths;
    public FalconTrackMode trackMode;
    /** for face **/
    public int faceNum = 1;

    /** What is tracked: an AR marker image, a face or a hand gesture. */
    public enum FalconTrackMode {
        FalconARMarker,
        FalconFaceNormal,
        FalconHandGesture
    }
}
