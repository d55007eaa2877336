/*
 * Result holder with no behavior, returned by the native detect and gestureResize calls and read
 * by Java callers. The string fields start as empty strings and faceInfo starts non-null.
 * gestureInfo and all arrays stay null until they are set.
 */
package com.alipay.android.phone.falcon.arplatform;

import com.alipay.android.phone.falcon.arplatform.face.FalconFaceInfo;
import com.alipay.android.phone.falcon.arplatform.face.FalconGestureInfo;

public class FalconARPlatformRecData {
    public float [] posMatrix;
    public int markerWidth;  //像素单位
    public int markerHeight;
    public boolean bTracked;
    public boolean bSuccess; //识别结果
    public boolean bNeedCheck;
    public boolean bUpload;
    public boolean uploadFu;
    public byte[] resizedData;
    public int resizeWidth;
    public int resizeHeight;
    public String objectName = "";
    public int keyPntNum;
    public int[] keyPoints;
    public int[] nCoord;
    public int imgWidth;
    public int imgHeight;
    public int[] imgData;
    public String localFuResultJsonStr = "";
    public FalconFaceInfo faceInfo = new FalconFaceInfo();
    public FalconGestureInfo gestureInfo;
}
