/*
 * Opens the photo picker when the album button is tapped. Each click logs the tab switch and
 * starts a ScanClickTask. It reuses the PhotoPicker stored on topView.tabHolder, creating it with
 * both callbacks on the first click only. The picker's activity is refreshed on every click, then
 * PhotoService is asked for a single photo, and the choice is delivered to the picker's
 * photoSelectListener.
 */
package com.alipay.mobile.scan.ui.ma;

import android.os.Bundle;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.service.PhotoService;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.scan.util.ScanClickTask;
import com.alipay.mobile.scan.util.ScanLogLauncher;
import com.alipay.mobile.scan.util.ScanLogger;

/**
 * Listener for the album button.
 */
final class AlbumClickListener implements View.OnClickListener {

    final MaScanTopView topView;

    AlbumClickListener(MaScanTopView topView) {
        this.topView = topView;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onClick(View view) {
        ScanLogLauncher.logTabSwitch();

        new ScanClickTask().start();

        // The picker lives on topView, so later clicks reuse the same instance and the callbacks
        // set when it was created.
        if (topView.tabHolder == null) {
            //(1) Loading ImageChoose
            topView.tabHolder = new PhotoPicker(topView.callback);
            topView.tabHolder.callback = topView.callback2;
        }
        topView.tabHolder.activity = topView.activity;//重置一下Activity
        ScanLogger.debug2("TMImageChoose", "The activity is "+topView.tabHolder.activity);
        PhotoPicker picker = topView.tabHolder;
        MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
        PhotoService photoService = (PhotoService) microApplicationContext.getExtServiceByInterface(PhotoService.class
                .getName());
        // Picker options: at most one photo, camera and preview turned off, and minPhotoSize 0.
        Bundle bundle = new Bundle();
        bundle.putString("businessId", "10000007");
        bundle.putInt("maxSelect", 1);
        bundle.putBoolean("enableCamera", false);
        bundle.putBoolean("enablePreview", false);
        bundle.putInt("minPhotoSize", 0);
        if (photoService != null) {
            photoService.selectPhoto(microApplicationContext.findTopRunningApp(), bundle, picker.photoSelectListener);
        }

        // Runs whether or not PhotoService was found, so topView is told a selection started even
        // when no picker opened.
        MaScanTopView.onPhotoSelectStarted(topView);
    }
}
