/*
 * Runnable that asks UploadLocationAdvice to upload the location. The call is tagged with the
 * class name of BarcodePayLiteFragment_, and the fragment field is not read.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.mobile.aspect.advice.UploadLocationAdvice;

final class LocationUploadRunnable implements Runnable {
    final BarcodePayLiteFragment fragment;

    LocationUploadRunnable(BarcodePayLiteFragment fragment) {
        this.fragment = fragment;
    }

    public final void run() {
        UploadLocationAdvice.uploadLocation(BarcodePayLiteFragment_.class.getName());
    }
}
