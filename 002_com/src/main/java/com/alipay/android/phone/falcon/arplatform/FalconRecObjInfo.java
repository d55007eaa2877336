/*
 * Carries one recognition result. It holds which engine produced it, the object name and model
 * path, a success flag, and the frame as int pixel data with its width and height. It also holds
 * key and rectangle points, server JSON text, and optional face or gesture data.
 */
package com.alipay.android.phone.falcon.arplatform;

import com.alipay.android.phone.falcon.arplatform.face.FalconFaceInfo;
import com.alipay.android.phone.falcon.arplatform.face.FalconGestureInfo;

public class FalconRecObjInfo {
    /**
     * Defaults to ARPlatform, so results from the local NN engine must set ARNNEngine themselves.
     */
    public FalconObjType falconObjType = FalconObjType.ARPlatform;


    public String objectName;
    public boolean isSuccess;
    public String objectModelPath;
    public int imgWidth;
    public int imgHeight;
    public int[] imgData;

    public boolean isUpLoad;

    public int[] keyPoints;
    public int[] rectPoints;
    public boolean isLocalNNEnable = false;
    /**
     * Starts as an empty string rather than null.
     */
    public String jsonServerInfo = "";

    public FalconFaceInfo faceInfo;
    public FalconGestureInfo gestureInfo;

    /**
     * Which engine recognised the object: the AR platform, or the local neural network engine.
     */
    public enum FalconObjType {
        ARPlatform,
        ARNNEngine
    }
}
