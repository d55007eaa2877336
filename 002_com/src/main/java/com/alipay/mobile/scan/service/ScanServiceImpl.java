/*
 * Lets other modules start the scan app and decode codes from images. scan and scanAndRoute turn a
 * ScanRequest into launch extras and start the app. scan keeps one result callback, which
 * notifyScanResult fires once and then clears; scanAndRoute marks the launch for routing and
 * clears any pending callback. The sync and async decode methods pass a bitmap, file path or YUV
 * buffer to the engine service found in onCreate, and convertMaScanResult turns a result into a
 * string map. A weakly held shortcut callback and a shortcut check complete the service.
 */
package com.alipay.mobile.scan.service;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.phone.scancode.export.ScanCallback;
import com.alipay.android.phone.scancode.export.ScanRequest;
import com.alipay.android.phone.scancode.export.ScanService;
import com.alipay.android.phone.scancode.export.ScanService.ShortcutCallback;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.mascanengine.MaScanEngineService;
import com.alipay.mobile.mascanengine.MaScanResult;
import com.alipay.mobile.mascanengine.MaScanType;
import com.alipay.mobile.scan.util.MonitorReporter;
import com.alipay.mobile.scan.util.ScanBackgroundTasks;
import com.alipay.mobile.scan.util.ScanShortCutHelper;
import com.alipay.phone.scancode.config2.StringRes;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/** 
 * NOTE: 外围模块通过ScanService拉起扫码应用实现扫码功能，
 * 并可直接识别图片路径或bitmap中的二维码。
 * 
 */
public class ScanServiceImpl extends com.alipay.mobile.scansdk.service.ScanServiceImpl {

    /**
     * At most one caller waits for a result: a new scan replaces it and scanAndRoute clears it.
     */
    private ScanCallback    mCallBack;
    private MaScanEngineService  maScanService;

    /**
     * Action, source id, scan type, data type and callback URL are always put, even when null.
     * View text, title and extra are put only when non-empty, action text and URL only as a pair,
     * and routeSupport only when true.
     */
    private Bundle composeScanParameters(ScanRequest requestInfo, boolean supportRoute) {
        Bundle bundle = new Bundle();
        bundle.putString("actionType", "scan");
        bundle.putString("sourceId", requestInfo.getSourceId());
        bundle.putString("scanType", requestInfo.getScanType());
        bundle.putString("dataType", requestInfo.getDataType());
        bundle.putString("callBackUrl", requestInfo.getCallBackUrl());
        if (!TextUtils.isEmpty(requestInfo.getViewText())) {
            bundle.putString("viewText", requestInfo.getViewText());
        }

        if (!TextUtils.isEmpty(requestInfo.getmTitleText())) {
            bundle.putString("titleText", requestInfo.getmTitleText());
        }

        if (!TextUtils.isEmpty(requestInfo.getmActionText()) && !TextUtils.isEmpty(requestInfo.getmActionUrl())) {
            bundle.putString("actionText", requestInfo.getmActionText());
            bundle.putString("actionUrl", requestInfo.getmActionUrl());
        }

        if (!TextUtils.isEmpty(requestInfo.getExtra())) {
            bundle.putString("extra", requestInfo.getExtra());
        }

        if (supportRoute) {
            //意图路由的参数
            bundle.putBoolean("routeSupport", supportRoute);
        }
        return bundle;
    }

    /**
     * 启动扫码应用
     * @param args 扫码应用的启动参数
     */
    public void startScanApp(Bundle args) {
        // Records the call before launching the scan app with the given extras.
        ScanBackgroundTasks.submitServiceTask("startScanApp");
        AlipayApplication.getInstance().getMicroApplicationContext().startApp("10000007", "10000007", args);

    }

    /**
     * 触发启动支付宝扫一扫应用
     *
     * @param requestInfo 请求扫码的参数
     * @param callBacks   扫码结果回调
     */
    @Override
    public void scan(ScanRequest requestInfo, ScanCallback callBacks) {
        ScanBackgroundTasks.submitServiceTask("scan");
        // A null request is answered at once with a false result and no data, and no app starts.
        if (requestInfo != null) {
            Bundle bundle = composeScanParameters(requestInfo, false);
            mCallBack = callBacks;
            startScanApp(bundle);
        } else {
            callBacks.onScanResult(false, null);
        }
    }

    /**
     * 触发启动支付宝扫一扫应用进行路由
     *
     * @param requestInfo 请求扫码的参数
     */
    @Override
    public void scanAndRoute(ScanRequest requestInfo) {
        ScanBackgroundTasks.submitServiceTask("scanAndRoute");
        if (requestInfo != null) {
            Bundle bundle = composeScanParameters(requestInfo, true);
            // Routing launches have no caller waiting, so an earlier scan's callback will never
            // fire.
            mCallBack = null;
            startScanApp(bundle);
        }
    }

    /** 支付宝扫一扫应用返回数据给外部APP
     */
    @Override
    public void notifyScanResult(boolean resultStatusCode, Intent data) {
        // Fires at most once per scan, since the callback is cleared after delivery.
        if (mCallBack != null) {
            mCallBack.onScanResult(resultStatusCode, data);
            mCallBack = null;
        }
    }

    @Override
    protected void onCreate(Bundle params) {
        super.onCreate(params);
        // Every decode method uses this engine service, so onCreate must run before any of them.
        maScanService = (MaScanEngineService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(MaScanEngineService.class.getName());
    }

    @Override
    protected void onDestroy(Bundle params) {
        super.onDestroy(params);
    }

    private String decodeQRBitmap(Bitmap bitmap) {

        // Elapsed time and success are recorded under the tag bitmap, and a null engine result is
        // also reported as a scan picture failure. The caller gets the decoded text or null.
        long time = System.currentTimeMillis();
        MaScanResult result = maScanService.process(bitmap);
        boolean ret;
        ret = (result != null);
        ScanBackgroundTasks.submitServiceRecordPerformance("bitmap", System.currentTimeMillis() - time, ret);

        if (result == null) {
            //report error
            MonitorReporter.reportScanPicFailure();
        }

        return result == null ? null : result.text;
    }

    String decodeQRBitmap(String path) {
        MaScanResult result = innerDecodeQRBitmap(path);
        return result == null ? null : result.text;
    }

    @Override
    public void asyncScanBitmapFromPath(String pathfile, ScanCallback callback) {
        ScanBackgroundTasks.submitServiceTask("asyncScanBitmapFromPath");
        BackgroundExecutor.execute(new ScanBitmapPathTask(this, pathfile, callback));
    }

    @Override
    public String syncScanBitmapFromBitmap(Bitmap bitmap) {
        ScanBackgroundTasks.submitServiceTask("syncScanBitmapFromBitmap");
        // A null bitmap returns null without calling the engine.
        return bitmap != null ? decodeQRBitmap(bitmap) : null;
    }

    @Override
    public String syncScanBitmapFromPath(String path) {
        ScanBackgroundTasks.submitServiceTask("syncScanBitmapFromPath");
        // A null or empty path returns null without calling the engine.
        return TextUtils.isEmpty(path) ? null : decodeQRBitmap(path);
    }

    @Override
    public Map syncScanARCodeFromYuv(byte[] arcodeYuv, int width, int height, int direction) {
        // Unlike the other entry points, this one submits no service task and records no timing.
        return convertMaScanResult(maScanService.processARCode(arcodeYuv, width, height, direction));
    }

    @Override
    public Map syncScanBitmapFromPathWithResult(String path) {
        MaScanResult maScanResult = innerDecodeQRBitmap(path);
        return convertMaScanResult(maScanResult);
    }

    /**
     * Returns null for a null result. Otherwise numeric fields are stored as strings, with
     * bitErrors under the key bitsError. The name entry holds the AR code or QR code label, and
     * only when the scan bundle's resources resolve.
     */
    private static Map convertMaScanResult(MaScanResult result) {
        HashMap resultMap = null;
        if (result != null) {
            resultMap = new HashMap();
            resultMap.put("type", String.valueOf(result.type));
            resultMap.put("text", result.text);
            resultMap.put("ecLevel", String.valueOf(result.ecLevel));
            resultMap.put("bitsError", String.valueOf(result.bitErrors));
            resultMap.put("version", String.valueOf(result.version));
            int resId = (MaScanType.ARCODE == result.type) ? StringRes.ar_code : StringRes.qr_code;
            Resources resources = AlipayApplication.getInstance().getBundleContext().getResourcesByBundle("android-phone-wallet-scan");
            if (resources != null) {
                String  resName = resources.getString(resId);
                resultMap.put("name", resName);
            }
        }
        return resultMap;
    }

    private MaScanResult innerDecodeQRBitmap(String path) {
        long time = System.currentTimeMillis();
        // Same timing and failure reporting as the bitmap path, under the tag path, but the whole
        // result is returned.
        MaScanResult result = maScanService.process(path);
        boolean ret;
        ret = (result != null);
        ScanBackgroundTasks.submitServiceRecordPerformance("path", System.currentTimeMillis() - time, ret);

        if (result == null) {
            //report error
            MonitorReporter.reportScanPicFailure();
        }

        return result;
    }

    /**设置快捷入口回调
     * @param callback
     */
    @Override
    public void setCallback(ShortcutCallback callback) {
        // Held weakly, so the service does not keep the callback alive once the caller drops it.
        this.shortcutCallbackWeakReference = new WeakReference<ShortcutCallback>(callback);
    }

    @Override
    public void clearCallback() {
        // Needs a prior setCallback, since the field is dereferenced before it is set to null.
        shortcutCallbackWeakReference.clear();
        shortcutCallbackWeakReference = null;
    }

    /**是否已经创建过二维码快捷入口
     */
    @Override
    public boolean isScanShotcutInstalled() {
        // True only when the phone supports the shortcut and one has already been installed.
        return ScanShortCutHelper.isPhoneSupportShortCut2() && ScanShortCutHelper.hasInstalledShortCut();
    }

}
