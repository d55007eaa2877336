package com.alipay.android.phone.scancode.export;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.alipay.android.phone.scancode.export.adapter.MPScanCallback;
import com.alipay.android.phone.scancode.export.adapter.MPScanError;
import com.alipay.android.phone.scancode.export.adapter.MPScanResult;
import com.alipay.android.phone.scancode.export.adapter.MPScanStarter;
import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobile.mascanengine.MultiMaScanResult;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

/**
 * 统一的扫码服务，封装了页面启动、采集view等对外跳转的操作
 */
public abstract class ScanService extends ExternalService {
    /** 保存回调的弱引用 */
    protected WeakReference            shortcutCallbackWeakReference;

    /**
     * <p>
     * 快捷方式列表页面的回调接口
     * 添加或更新完快捷方式之后会自动调用
     * </p>
     */
    public interface ShortcutCallback {
        /**
         * 添加或更新快捷方式成功
         */
        public void onSuccess();

        /**
         * 添加或更新快捷方式取消
         */
        public void onCancel();
    }

    /**
     * 扫码服务
     *
     * @param scanRequest 扫码请求参数
     * @param callback    扫码结果回调
     */
    public abstract void scan(ScanRequest scanRequest, ScanCallback callback);

    /** 处理扫码的业务逻辑流程 */
    public abstract void scanAndRoute(ScanRequest req);

    /**
     * 扫描Yuv采集中的二维码结果
     */
    public abstract Map syncScanARCodeFromYuv(byte[] data, int width, int height, int rotation);

    /**
     * 扫描图片二维码
     *
     * @param path 二维码图片路径
     */
    public abstract String syncScanBitmapFromPath(String path);

    /**
     * Takes the same image path as syncScanBitmapFromPath, but returns a Map instead of only the
     * code string. The keys and values in that Map, and what it holds when no code is found, are
     * set by the implementing service. Callers should not assume a non-null result.
     */
    public abstract Map syncScanBitmapFromPathWithResult(String path);

    /**
     * 扫描Bitmap二维码
     *
     * @param bitmap 二维码Bitmap
     * @return 返回码值
     */
    public abstract String syncScanBitmapFromBitmap(Bitmap bitmap);

    /**
     * 扫描图片二维码
     *
     * @param path 二维码图片路径
     */
    public abstract void asyncScanBitmapFromPath(String path, ScanCallback callback);

    /**
     * 手动通知扫码结果
     *
     * @param result 扫码结果是否成功
     * @param data   扫码结果的intent
     */
    public abstract void notifyScanResult(boolean result, Intent data);

    /**
     * 获取扫码快捷方式是否已经添加
     */
    public abstract boolean isScanShotcutInstalled();

    /**
     * 设置快捷方式回调
     */
    public abstract void setCallback(ShortcutCallback shortcutCallback);

    /**
     * 清空回调
     */
    public abstract void clearCallback();

    /**
     * The scan SDK's entry: scans from the given activity and answers through the callback.
     */
    public abstract void scan(Activity activity, ScanRequest scanRequest, ScanCallback callback);

    /**
     * The scan SDK's full-screen entry: results, errors and a cancel go to the callback.
     */
    public abstract void scan(Activity activity, ScanRequest scanRequest, MPScanCallback callback);

    /** Hands one result of the SDK's scan screen to the waiting MPScanCallback. */
    public abstract void notifyScanFinish(Context context, MPScanResult scanResult, MPScanStarter starter);

    /** Hands every code the SDK's scan screen found to the waiting MPScanCallback. */
    public abstract void notifyScanFinish(Context context, List<MPScanResult> scanResults, MPScanStarter starter);

    public abstract void notifyScanError(Context context, MPScanError scanError);

    public abstract void notifyScanCancel(Context context);

    /** Decodes every code of the picture at the path; null when none is found. */
    public abstract MultiMaScanResult syncScanBitmapResultFromPath(String picPath);

    public abstract MultiMaScanResult syncScanBitmapResultFromPath(String picPath, String blacklist, String delimiter);

    public abstract MultiMaScanResult syncScanBitmapResultFromPath(String picPath, String blacklist, String delimiter,
                                                                   String multiCodesConfig, boolean fromBeePhoto);
}
