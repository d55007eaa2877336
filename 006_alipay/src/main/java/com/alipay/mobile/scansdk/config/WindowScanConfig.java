package com.alipay.mobile.scansdk.config;

/**
 * Layout of the window scan mode: whether the navigation bar and the camera mask show, how far
 * the scan ray reaches past the window and how the scan rect is adjusted on each side (as parts
 * of the base size, e.g. 0.1 adds a tenth).
 */
public class WindowScanConfig {
    public boolean showNavigationBar;
    public boolean isShowCameraMaskView = true;
    public float rayLeftExpandRate;
    public float rayRightExpandRate;
    public float rayTopExpandRate;
    public float rayBottomExpandRate;
    public float scanTopAdjustRate;
    public float scanBottomAdjustRate;
    public float scanLeftAdjustRate;
    public float scanRightAdjustRate;
}
