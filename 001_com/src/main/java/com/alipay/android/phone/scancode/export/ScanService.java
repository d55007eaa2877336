/*
 * Abstract external service for code scanning. Scans can report to a callback or be routed without
 * one, an image file can be decoded asynchronously with a callback, and a Bitmap or file path can
 * be decoded synchronously into a String. notifyScanResult takes the same success and Intent pair
 * that ScanCallback receives.
 */
package com.alipay.android.phone.scancode.export;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.service.ext.ExternalService;

public abstract class ScanService extends ExternalService {
    public ScanService() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public abstract void asyncScanBitmapFromPath(String path, ScanCallback scanCallback);

    public abstract void notifyScanResult(boolean success, Intent intent);

    public abstract void scan(ScanRequest scanRequest, ScanCallback scanCallback);

    public abstract void scanAndRoute(ScanRequest scanRequest);

    public abstract String syncScanBitmapFromBitmap(Bitmap bitmap);

    public abstract String syncScanBitmapFromPath(String path);
}
