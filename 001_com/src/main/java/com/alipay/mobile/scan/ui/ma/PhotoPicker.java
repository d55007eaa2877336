package com.alipay.mobile.scan.ui.ma;

import android.app.Activity;

import com.alipay.mobile.beehive.service.PhotoSelectListener;
import com.alipay.mobile.scan.ui.ScanPreviewController;

/**
 * Album pick state. picking blocks a second selection until a decode ends. cancelled is volatile
 * because the decode thread reads it.
 */
public final class PhotoPicker {
    PhotoSelectListener photoSelectListener;
    boolean picking;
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
