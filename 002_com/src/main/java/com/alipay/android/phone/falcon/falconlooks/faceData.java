package com.alipay.android.phone.falcon.falconlooks;

/**
 * Returned by the native detect and track calls. JNI sets fields by name, so names and types must
 * stay in step with the library.
 */
public class faceData {
    public int nFace;
    public int[] faceid;              //id of faces
    public int[][] facepoint;          //人脸特征点坐标
    public float[][] faceMatrix;   //人脸矩阵
}
