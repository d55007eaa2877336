package com.alipay.mobile.beehive.capture.service;

/**
 * Keys of the extras that the capture screen reads: from the caller's start bundle and from the
 * update broadcasts sent while it is open.
 */
public class CaptureParam {
    /**
     * Action of the broadcast that updates the open capture screen.
     */
    public static final String ACTION_UPDATE_UI = "com.alipay.mobile.beehive.capture.ACTION_UPDATE_UI";
    /**
     * Boolean: whether the record (shutter) button takes taps.
     */
    public static final String UPDATE_UI_ENABLE_RECORD_BTN = "enableRecordBtn";
    /**
     * String: a command of the caller, CMD_TAKE_PICTURE or CMD_QUIT.
     */
    public static final String UPDATE_UI_CMD = "cmd";
    public static final String CMD_TAKE_PICTURE = "takePicture";
    public static final String CMD_QUIT = "quit";
    /**
     * Boolean: whether the flash button shows.
     */
    public static final String UPDATE_UI_SHOW_FLASH_BTN = "showFlashBtn";
    /**
     * String: a tip shown over the camera for a while.
     */
    public static final String UPDATE_UI_TIPS = "tips";
    /**
     * Boolean: whether the scan line moves over the camera.
     */
    public static final String UPDATE_UI_SHOW_SCAN_EFFECT = "showScanEffect";
}
