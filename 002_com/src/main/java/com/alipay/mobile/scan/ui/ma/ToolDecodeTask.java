/*
 * Decodes one image file for the tool scan view on whatever thread runs it. It activates the view,
 * asks the scan engine service to process the path, and reports the decode time as recognized or
 * not recognized. It then posts the result to the UI thread through ToolResultTask, but only when
 * the view is not album scanning and its activity is still the top activity of the micro
 * application context.
 */
package com.alipay.mobile.scan.ui.ma;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.mascanengine.MaScanEngineService;
import com.alipay.mobile.mascanengine.MaScanResult;
import com.alipay.mobile.scan.util.PerformanceEvent;
import com.alipay.mobile.scan.util.PerformanceReporter;

/**
 * 解码任务
 */
final class ToolDecodeTask implements Runnable {
    /**
     * UI 操作对象
     */
    final ToolScanTopView view;

    /**
     * 解码目标文件路径
     */
    final String path;

    /**
     * 构造函数
     *
     * @param aView ToolScanTopView
     * @param aPath 解码目标文件路径
     */
    ToolDecodeTask(final ToolScanTopView aView, final String aPath) {
        view = aView;
        path = aPath;
    }

    @Override
    public final void run() {
        view.activate();
        // 获取MicroApplicationContext
        MicroApplicationContext context = AlipayApplication.getInstance().getMicroApplicationContext();
        // 获取MaScanEngineService
        MaScanEngineService maScanEngineService =
                (MaScanEngineService) context.findServiceByInterface(MaScanEngineService.class.getName());
        // 处理解码
        long startTime = System.currentTimeMillis();
        MaScanResult result = maScanEngineService.process(path);
        // 性能上报
        long interval = System.currentTimeMillis() - startTime;
        if (result != null) {
            PerformanceReporter.reportPerformance(PerformanceEvent.BitmapRecognizedInterval, interval);
        } else {
            PerformanceReporter.reportPerformance(PerformanceEvent.BitmapNotRecognizedInterval, interval);
        }
        // 回调
        if (!view.albumScanning && view.activity != null && view.activity == context.getTopActivity().get()) {
            // When any of those checks fails, the result is dropped with no callback, even when a
            // code was recognized.
            view.activity.runOnUiThread(new ToolResultTask(ToolDecodeTask.this, result));
        }
    }
}
