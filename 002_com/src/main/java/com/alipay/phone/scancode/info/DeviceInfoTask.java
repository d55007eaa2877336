/*
 * Collects memory info, the CPU core count and the CPU max frequency. It sends them as a
 * '^'-separated query to a performance reporter on a background executor, then logs a readable
 * summary that also includes process info. The process value is the capture activity's bury
 * signature. It is -1 when the context is not that activity or the activity has no bury object.
 */
package com.alipay.phone.scancode.info;

import android.content.Context;

import com.alipay.biz.bury.BuryAnt;
import com.alipay.mobile.bqcscanservice.Logger;
import com.alipay.mobile.scan.capture.main.MainCaptureActivity;
import com.alipay.mobile.scan.util.PerformanceStateReporter;
import com.googlecode.androidannotations.api.BackgroundExecutor;

final class DeviceInfoTask implements Runnable {

    final Context context;

    DeviceInfoTask(Context context) {
        this.context = context;
    }

    public void run() {
        try {
            // A null context ends the task quietly; any later exception is caught and only logged.
            if (context == null) return;

            long process = -1;
            if (context instanceof MainCaptureActivity) {
                BuryAnt bury = ((MainCaptureActivity) context).buryAnt;
                if (bury != null) {
                    process = bury.signature;
                }
            }

            StringBuilder query = new StringBuilder();
            String memory = Utils.getMemoryInfo(context);
            query.append(memory); // memory
            int cpuCores = Utils.getNumberOfCpuCores();
            // Each field after the memory string starts with '^', for example
            // "<memory>^numOfCpuCores=8^cpuMaxFreqKHz=2000000".
            query.append("^numOfCpuCores=").append(cpuCores); // cpu cores
            int cpuMaxFreq = Utils.getCpuMaxFreqKHz();
            query.append("^cpuMaxFreqKHz=").append(cpuMaxFreq);

            String queryText = query.toString();
            // The report is handed to another executor, so this task goes straight on to build the
            // log text.
            BackgroundExecutor.execute(new PerformanceStateReporter(queryText, process));

            StringBuilder info = new StringBuilder();
            info.append("\nCPU信息:\n");
            info.append("CoreNumbers : " + cpuCores).append("\n");
            info.append("Cpu Max Freq : " + cpuMaxFreq).append("\n");
            info.append("\nMemory信息:\n");
            info.append(memory); // memory
            info.append("\nProcess信息:\n");
            info.append(Utils.getProcessInfo(process)); // process
            Logger.d("DeviceInfo", info.toString());
        } catch (Exception e) {
            Logger.e("DeviceInfo", e.getMessage());
        }
    }
}
