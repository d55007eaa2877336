/*
 * Gets the singleton in onCreate using the launcher's application context. If this is the first
 * getInstance call, that context becomes the one used for descriptor-based decoding. The scan and
 * notify calls check the reference and do nothing before onCreate or after onDestroy. The bitmap
 * decoding calls use the reference directly, so they need the service to be between those two
 * callbacks. onDestroy only drops this reference, and the singleton, along with any callback it
 * still holds, lives on.
 */
package com.alipay.mobile.scansdk.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.android.phone.scancode.export.ScanCallback;
import com.alipay.android.phone.scancode.export.ScanRequest;
import com.alipay.android.phone.scancode.export.ScanService;
import com.alipay.android.phone.scancode.export.adapter.MPScanCallback;
import com.alipay.android.phone.scancode.export.adapter.MPScanError;
import com.alipay.android.phone.scancode.export.adapter.MPScanResult;
import com.alipay.android.phone.scancode.export.adapter.MPScanStarter;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.mascanengine.MultiMaScanResult;
import com.alipay.mobile.scansdk.activity.ToolsCaptureActivity;

import java.util.List;

/**
 * The scan SDK's half of the framework ScanService: it forwards the SDK's calls to the
 * MPScanServiceImpl singleton, and its scans always start ToolsCaptureActivity rather than the
 * default capture activity. ScanService also carries the app's own members (scanAndRoute, the
 * shortcut and bitmap calls), which this class leaves to a subclass, so it is abstract.
 */
public abstract class ScanServiceImpl extends ScanService {

    private MPScanServiceImpl mpScanService;

    @Override
    protected void onCreate(Bundle bundle) {
        // If the singleton already exists, the context passed here is ignored and the earlier one
        // is kept.
        mpScanService = MPScanServiceImpl.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext());
    }

    @Override
    public void scan(Activity activity, ScanRequest scanRequest, ScanCallback callback) {
        if(mpScanService != null){
            // Passing ToolsCaptureActivity.class replaces the singleton's default activity for
            // scans started through this service.
            mpScanService.scan(activity, scanRequest, callback, ToolsCaptureActivity.class);
        }
    }

    @Override
    public void scan(Activity activity, ScanRequest scanRequest, MPScanCallback callback) {
        if(mpScanService != null){
            mpScanService.scan(activity, scanRequest, callback, ToolsCaptureActivity.class);
        }

    }

    @Override
    public void notifyScanResult(boolean isProcessed, Intent resultData) {
        if(mpScanService != null){
            // Results from the capture activity are routed back through the singleton, which owns
            // the pending callback.
            mpScanService.notifyScanResult(isProcessed, resultData);
        }
    }

    @Override
    public void notifyScanFinish(Context activity, MPScanResult scanResult, MPScanStarter starter) {
        if(mpScanService != null){
            mpScanService.notifyScanFinish(activity, scanResult, starter);
        }
    }

    @Override
    public void notifyScanFinish(Context activity, List<MPScanResult> scanResult, MPScanStarter starter) {
        if(mpScanService != null){
            mpScanService.notifyScanFinish(activity, scanResult, starter);
        }
    }

    @Override
    public void notifyScanError(Context activity, MPScanError scanError) {
        if(mpScanService != null){
            mpScanService.notifyScanError(activity, scanError);
        }
    }

    @Override
    public void notifyScanCancel(Context activity) {
        if(mpScanService != null){
            mpScanService.notifyScanCancel(activity);
        }
    }

    @Override
    public MultiMaScanResult syncScanBitmapResultFromPath(String picPath) {
        // Decodes on the calling thread and returns the engine's result, or null for an empty
        // path.
        return mpScanService.syncScanBitmapResultFromPath(picPath);
    }

    @Override
    public MultiMaScanResult syncScanBitmapResultFromPath(String picPath, String blacklist, String delimiter) {
        return mpScanService.syncScanBitmapResultFromPath(picPath,blacklist,delimiter);
    }

    @Override
    public MultiMaScanResult syncScanBitmapResultFromPath(String picPath, String blacklist, String delimiter, String multiCodesConfig, boolean fromBeePhoto) {
        return mpScanService.syncScanBitmapResultFromPath(picPath,blacklist,delimiter,multiCodesConfig,fromBeePhoto);

    }

    @Override
    protected void onDestroy(Bundle bundle) {
        mpScanService = null;
    }
}
