/*
 * Integer codes for algorithm states (0-3) and requested state transitions (100-103), plus the
 * name of the object currently being recognized.
 */
package com.alipay.android.phone.falcon.arplatform;

public class FalconAlgorithmPara {
    public static final int CLEAR = 0;
    public static final int INITING = 1;
    public static final int DETECT = 2;
    public static final int TRACKING = 3;

    public static final int RELEASE_THEN_INIT = 100;
    public static final int JUST_INIT = 101;
    public static final int JUST_RELEASE = 102;
    public static final int RELEASE_THEN_TRACK = 103;

    public String objectName = "";      //用来记录当前识别的物体
}
