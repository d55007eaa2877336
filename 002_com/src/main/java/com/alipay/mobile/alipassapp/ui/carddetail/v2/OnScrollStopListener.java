/*
 * Reports a finished scroll with its starting and final Y positions.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.v2;

interface OnScrollStopListener {
    /**
     * ScrollView停止滚动的时候调用，endY 为停止后的最终y坐标
     */
    void onScrollStopped(int startY, int endY);
}
