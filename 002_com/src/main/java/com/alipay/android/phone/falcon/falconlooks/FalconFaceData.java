package com.alipay.android.phone.falcon.falconlooks;

/**
 * Returned by the native getFaceTrackInfo. JNI sets fields by name, so names and types must stay
 * in step with the library.
 */
public class FalconFaceData {
    public int nFace;
    public int[] faceid;              //id of faces
    public int[][] facepoint;          //人脸特征点坐标
    public int[][] faceRectSmall;           //缩放图中矩形框四个点的坐标
    public int[][] faceRectLarge;          //原图中矩形框四个点的坐标
    public float[][] faceMatrix;   //人脸坐标矩阵
}
