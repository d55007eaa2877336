package com.alipay.mobile.scan.ui.ma;

import android.app.Activity;

import com.alipay.mobile.beehive.service.PhotoSelectListener;
import com.alipay.mobile.scan.ui.ScanPreviewController;

/**
 * Album pick state. picking blocks a second selection until a decode ends. cancelled and picking
 * are volatile because the decode thread uses them.
 */
public final class PhotoPicker {
    PhotoSelectListener photoSelectListener;
    volatile boolean picking;
    ScanPreviewController scanView;
    DecodeCallback callback;
    volatile boolean cancelled;
    Activity activity;

    public PhotoPicker(ScanPreviewController scanPreviewController) {
        this.picking = false;
        this.cancelled = false;
        this.photoSelectListener = new PhotoSelectHandler(this);
        this.scanView = scanPreviewController;
    }
}
