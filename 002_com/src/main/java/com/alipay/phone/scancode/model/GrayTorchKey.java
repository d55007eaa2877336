package com.alipay.phone.scancode.model;

/**
 * Keys of the scan page's controllers and scan records: the frame gray value, the torch opened
 * on a dark frame, and the scan rect size.
 */
public enum GrayTorchKey {
    GrayValue,
    GrayOpenTorchValue,
    ScanRectSize
}
