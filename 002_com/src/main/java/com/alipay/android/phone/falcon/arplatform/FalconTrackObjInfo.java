/*
 * Carries one tracking result: object name, model path, success flag, marker size and a pose
 * matrix, plus face or gesture data when those are tracked.
 */
package com.alipay.android.phone.falcon.arplatform;

import com.alipay.android.phone.falcon.arplatform.face.FalconFaceInfo;
import com.alipay.android.phone.falcon.arplatform.face.FalconGestureInfo;

public class FalconTrackObjInfo {
    public String objectName;
    public String objectModelPath;
    public boolean isSuccess;

    public int markerWidth;
    public int markerHeight;
    /**
     * Sixteen floats fit a 4x4 matrix, and each instance gets its own array.
     */
    public float[] posMatrix = new float[16];

    /** for face **/
    public FalconFaceInfo faceInfo;
    public FalconGestureInfo gestureInfo;

}
