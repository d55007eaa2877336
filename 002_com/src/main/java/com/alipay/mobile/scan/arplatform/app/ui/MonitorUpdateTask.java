/*
 * Writes one snapshot of performance numbers into the monitor view's text views, and turns a value
 * red when it crosses its limit. The CPU and memory figures are fixed when the task is built; PAR
 * size, timings and frame rate are read from the view's callback when it runs.
 */
package com.alipay.mobile.scan.arplatform.app.ui;

import android.graphics.Color;
import android.widget.TextView;

import java.util.Locale;

final class MonitorUpdateTask implements Runnable {
    final MonitorView monitorView;
    final long cpuUsage;
    final long memoryUsage;

    MonitorUpdateTask(MonitorView view, long l, long l1) {
        monitorView = view;
        cpuUsage = l;
        memoryUsage = l1;
    }

    @Override
    public final void run() {
        // The PAR size arrives in bytes and is shown in MB, in red above 3 MB (3,145,728 bytes).
        // Numbers use the default locale, so some locales show a comma as the decimal mark.
        monitorView.tvParSize.setText(String.format(Locale.getDefault(), "PAR文件大小: %.2f MB", monitorView.callback.getParSize() / 1024.0 / 1024.0));
        monitorView.tvParSize.setTextColor(Color.parseColor(monitorView.callback.getParSize() > 3 * 1024 * 1024 ? "#ff0000" : "#f2f2f2"));
        monitorView.tvParDownCost.setText(String.format(Locale.getDefault(), "PAR下载耗时: %d ms", monitorView.callback.getParDownTime()));
        monitorView.tvParUnpackCost.setText(String.format(Locale.getDefault(), "PAR解压耗时: %d ms", monitorView.callback.getParUnpackTime()));
        monitorView.tvParLoadCost.setText(String.format(Locale.getDefault(), "PAR加载耗时: %d ms", monitorView.callback.getParLoadTime()));
        monitorView.tvFps.setText(String.format(Locale.getDefault(), "帧率: %d fps", monitorView.callback.getEngineFps()));
        // The %% prints a literal percent sign; CPU above 60 turns red.
        monitorView.tvCpu.setText(String.format(Locale.getDefault(), "cpu占用: %d %%", cpuUsage));
        monitorView.tvCpu.setTextColor(Color.parseColor(cpuUsage > 60 ? "#ff0000" : "#f2f2f2"));
        // Memory is in KB: 262144 shows as "256.00 MB" in red, since the limit is 200 * 1024 =
        // 204800 KB.
        monitorView.tvMemory.setText(String.format(Locale.getDefault(), "内存占用: %.2f MB", memoryUsage / 1024.0));
        monitorView.tvMemory.setTextColor(Color.parseColor(memoryUsage > 200 * 1024 ? "#ff0000" : "#f2f2f2"));
    }
}
