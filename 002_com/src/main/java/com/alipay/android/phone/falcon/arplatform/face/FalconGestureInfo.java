/*
 * Gesture result made of rectangles, ids and a tracked flag; FalconMBaoEngine fills slot 0.
 */
package com.alipay.android.phone.falcon.arplatform.face;

public class FalconGestureInfo {

    public int[][] locationRect;

    public String[] gestureId;

    public boolean bTracked = false;
}
