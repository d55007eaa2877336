/*
 * Holds per-frame face results: count, matrices, track ids and rectangles, all unset by default.
 */
package com.alipay.android.phone.falcon.arplatform.face;

public class FalconFaceInfo {

    public int faceNum = 0;

    public float[][] faceMatrix = null;

    public int[] faceTrackid = null;

    public float[][] faceRect = null;
}
