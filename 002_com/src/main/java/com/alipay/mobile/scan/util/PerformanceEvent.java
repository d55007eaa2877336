package com.alipay.mobile.scan.util;

/**
 * 扫码页面上报的性能事件，eventName 作为 performance 的 param1
 */
public enum PerformanceEvent {
    CameraOpened("CameraOpened"),
    FirstFrameShow("FirstFrameShow"),
    BitmapRecognizedInterval("BitmapRecognizedInterval"),
    BitmapNotRecognizedInterval("BitmapNotRecognizedInterval");

    public final String eventName;

    PerformanceEvent(String eventName) {
        this.eventName = eventName;
    }
}
