/*
 * Decodes one album image and hands the result to the owner controller's callback. It looks up the
 * scan engine service, decodes the file at path, and reports the decode time as a recognized or
 * not-recognized event. It works only through the owner's cancelled, callback and busy fields,
 * which link it to the listener that queued it.
 */
package com.alipay.mobile.scan.ui.ma;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.mascanengine.MaScanEngineService;
import com.alipay.mobile.mascanengine.MaScanResult;
import com.alipay.mobile.scan.util.PerformanceEvent;
import com.alipay.mobile.scan.util.PerformanceReporter;

/**
 * 相册图片扫描
 */
final class AlbumDecodeTask implements Runnable {
    /**
     * 所属控制类
     */
    final AlbumScanController owner;

    /**
     * 文件路径
     */
    final String path;

    /**
     * 构造函数
     *
     * @param owner 所属控制类
     * @param path  文件路径
     */
    AlbumDecodeTask(final AlbumScanController owner, final String path) {
        this.owner = owner;
        this.path = path;
    }

    @Override
    public final void run() {
        // 获取MaScanEngineService
        MaScanEngineService scanEngineService = (MaScanEngineService)
                AlipayApplication.getInstance().
                        getMicroApplicationContext().findServiceByInterface(MaScanEngineService.class.getName());
        // 调用识别服务
        long startTime = System.currentTimeMillis();
        // A null result means nothing was recognized. It is still passed to the callback, so the
        // callback must handle null.
        MaScanResult result = scanEngineService.process(path);
        long interval = System.currentTimeMillis() - startTime;
        // 上报打点
        if (result != null) {
            PerformanceReporter.reportPerformance(PerformanceEvent.BitmapRecognizedInterval, interval);
        } else {
            PerformanceReporter.reportPerformance(PerformanceEvent.BitmapNotRecognizedInterval, interval);
        }
        // 结果回调
        if (!owner.cancelled && owner.callback != null) {
            // A cancelled operation gets no callback. busy is cleared after the callback returns.
            owner.callback.onDecodeResult(result);
        }
        // Clearing busy lets AlbumPhotoListener accept the next selection. Until then it drops new
        // ones.
        owner.busy = false;
    }
}
