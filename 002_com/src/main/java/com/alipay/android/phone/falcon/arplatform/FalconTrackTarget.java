package com.alipay.android.phone.falcon.arplatform;

import java.util.List;

public class FalconTrackTarget {
    public List modelPaths;
    public FalconTrackTarget$FalconTrackMode trackMode;
    /** for face **/
    public int faceNum = 1;
}
