/*
 * Exposes scanning in two forms: camera scans that start the scan app with a Bundle of request
 * settings, and image decoding through MaScanEngineService. scan keeps the caller's callback in
 * mCallBack, and notifyScanResult later fires it once and clears it. scanAndRoute clears mCallBack
 * and sets routeSupport in the Bundle instead. Images can be decoded on the caller's thread or
 * through a ResultIntentTask on BackgroundExecutor. Each engine call logs its duration and reports
 * failures. onCreate must run before any decode, because it looks up the engine service.
 */
package com.alipay.mobile.scan.service;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.scancode.export.ScanCallback;
import com.alipay.android.phone.scancode.export.ScanRequest;
import com.alipay.android.phone.scancode.export.ScanService;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.mascanengine.MaScanEngineService;
import com.alipay.mobile.mascanengine.MaScanResult;
import com.alipay.mobile.scan.util.ScanLogLauncher;
import com.alipay.mobile.scan.util.ScanMonitorReporter;
import com.googlecode.androidannotations.api.BackgroundExecutor;

public class ScanServiceImpl extends ScanService {

    private MaScanEngineService maScanService;
    /**
     * Holds one pending callback. A second scan before the first reports back replaces it, and
     * scanAndRoute drops it.
     */
    private ScanCallback mCallBack;

    public ScanServiceImpl() {
        // never runs; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    protected void onCreate(Bundle bundle) {
        // Looked up once here; both decodeQRBitmap overloads use this reference.
        maScanService = (MaScanEngineService) AlipayApplication.getInstance()
                .getMicroApplicationContext().getExtServiceByInterface(
                         MaScanEngineService.class.getName());
    }

    protected void onDestroy(Bundle bundle) {

    }

    @Override
    public void scan(ScanRequest scanRequest, ScanCallback scanCallback) {
        ScanLogLauncher.logScanPage("scan");
        if (scanRequest == null) {
            // If the scanRequest is null, the callback will return false as result.
            scanCallback.onScanResult(false, null);
            return;
        }
        // Stored before the app starts so that notifyScanResult can reach it.
        mCallBack = scanCallback;
        startScanApp(composeScanParameters(scanRequest, false));
    }

    @Override
    public void scanAndRoute(ScanRequest scanRequest) {
        ScanLogLauncher.logScanPage("scanAndRoute");
        if (scanRequest == null) {
            // If the scanRequest is null, there is no callback
            return;
        }
        // Clears a callback left from an earlier scan so that its caller is not told about this
        // scan's result.
        mCallBack = null;
        startScanApp(composeScanParameters(scanRequest, true));
    }

    public void startScanApp(Bundle bundle) {
        ScanLogLauncher.logScanPage("startScanApp");
        // Both scan modes start the same app; the routeSupport flag in the Bundle tells them
        // apart.
        AlipayApplication.getInstance().getMicroApplicationContext().startApp("10000007", "10000007", bundle);
    }

    @Override
    public String syncScanBitmapFromBitmap(Bitmap img) {
        ScanLogLauncher.logScanPage("syncScanBitmapFromBitmap");
        // A null bitmap returns null without calling the engine or logging a duration.
        if (img != null) {
            return decodeQRBitmap(img);
        }

        return null;
    }

    @Override
    public String syncScanBitmapFromPath(String imgPath) {
        ScanLogLauncher.logScanPage("syncScanBitmapFromPath");
        // A null or empty path returns null without touching the engine.
        if (TextUtils.isEmpty(imgPath)) {
            return null;
        }

        return decodeQRBitmap(imgPath);
    }

    @Override
    public void asyncScanBitmapFromPath(String imgPath,
                                        ScanCallback callback) {
        ScanLogLauncher.logScanPage("asyncScanBitmapFromPath");
        // Unlike the sync variant, the path goes to ResultIntentTask as given, and the result
        // comes back through callback rather than a return value.
        Runnable r = new ResultIntentTask(this, imgPath, callback);
        BackgroundExecutor.execute(r);
    }

    @Override
    public void notifyScanResult(boolean result, Intent data) {
        // Fires the stored callback at most once per scan. With no pending scan call the result is
        // dropped.
        if (mCallBack == null) {
            return;
        } else {
            mCallBack.onScanResult(result, data);
            mCallBack = null;
        }
    }

    private String decodeQRBitmap(Bitmap data) {

        // Wall-clock time around the engine call, such as 120 ms, is logged under the tag bitmap
        // together with whether a result came back.
        long begin = System.currentTimeMillis();
        MaScanResult result = maScanService.process(data);
        long end = System.currentTimeMillis();

        ScanLogLauncher.logDuration("bitmap", end- begin, result != null);

        // A null engine result counts as a failed picture scan. Otherwise only the decoded text is
        // returned.
        if (result == null) {
            ScanMonitorReporter.reportScanPicFailure();
        }
        return result == null ? null : result.text;
    }

    private String decodeQRBitmap(String imgPath) {

        // Timed and reported the same way as the Bitmap overload, but logged under the tag path.
        long begin = System.currentTimeMillis();
        MaScanResult result = maScanService.process(imgPath);
        long end = System.currentTimeMillis();

        ScanLogLauncher.logDuration("path", end- begin, result != null);

        if (result == null) {
            ScanMonitorReporter.reportScanPicFailure();
        }

        return result == null ? null : result.text;
    }

    private Bundle composeScanParameters(ScanRequest scanRequest, boolean isScanAndRoute) {
        Bundle bundle = new Bundle();

        bundle.putString("actionType", "scan");

        // These four values are always written, even when null. The optional texts below are
        // written only when non-empty.
        bundle.putString("sourceId", scanRequest.getSourceId());
        bundle.putString("scanType", scanRequest.getScanType());
        bundle.putString("dataType", scanRequest.getDataType());
        bundle.putString("callBackUrl", scanRequest.getCallBackUrl());

        if (!TextUtils.isEmpty(scanRequest.getViewText())) {
            bundle.putString("viewText", scanRequest.getViewText());
        }
        if (!TextUtils.isEmpty(scanRequest.getmTitleText())) {
            bundle.putString("titleText", scanRequest.getmTitleText());
        }
        // The action text and URL are added only as a pair; if one is empty, neither is added.
        if (!TextUtils.isEmpty(scanRequest.getmActionText()) && !TextUtils.isEmpty(scanRequest.getmActionUrl())) {
            bundle.putString("actionText", scanRequest.getmActionText());
            bundle.putString("actionUrl", scanRequest.getmActionUrl());
        }
        if (!TextUtils.isEmpty(scanRequest.getExtra())) {
            bundle.putString("extra", scanRequest.getExtra());
        }
        //Add to indicate routeSupport
        if (isScanAndRoute) {
            // Written only for scanAndRoute, so a plain scan leaves the key absent rather than
            // setting it to false.
            bundle.putBoolean("routeSupport", isScanAndRoute);
        }

        return bundle;
    }
}
