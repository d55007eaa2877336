/*
 * A debug overlay for PAR size, PAR download, unpack and load timings, render FPS, the process's
 * CPU share and total memory. startRefresh schedules a MonitorRefreshTask on a Timer once a
 * second. refreshData compares /proc CPU counters with the previous sample and posts a
 * MonitorUpdateTask with the results to the UI thread. The MonitorDataCallback supplies the engine
 * and PAR figures, and refreshData samples nothing while the callback is unset. totalCpuTime and
 * processCpuTime carry the previous sample from one tick to the next.
 */
package com.alipay.mobile.scan.arplatform.app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alipay.mobile.common.info.AppInfo;
import com.alipay.mobile.scan.arplatform.Logger;
import com.alipay.mobile.scan.arplatform.R;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Timer;

public class MonitorView extends FrameLayout {

    private static final String TAG = "MonitorView";

    MonitorDataCallback callback = null;
    private Timer timer;

    /**
     * Previous-sample counters in clock ticks. -1 means there is no valid earlier sample, which
     * makes the next refresh report 0 percent.
     */
    private long totalCpuTime = -1;         // Total cpu time since boot
    private long processCpuTime = -1;

    // Data
    TextView tvParSize;
    TextView tvParDownCost;
    TextView tvParUnpackCost;
    TextView tvParLoadCost;
    TextView tvFps;
    TextView tvCpu;
    TextView tvMemory;

    public MonitorView(Context context) {
        super(context);
        init();
    }

    public MonitorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MonitorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Sums indices 13 to 16 of the process's stat line: the process's user and system time plus
     * those of its waited-for children. Any read or parse failure gives -1.
     */
    private long getAppCpuTime() {
        long cpuTime;

        try {
            int pid = android.os.Process.myPid();
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/" + pid + "/stat")), 1000);
            String line = reader.readLine();
            reader.close();

            String[] cpuInfoArray = line.split(" ");
            long appCpuTime1 = Long.parseLong(cpuInfoArray[13]);
            long appCpuTime2 = Long.parseLong(cpuInfoArray[14]);
            long appCpuTime3 = Long.parseLong(cpuInfoArray[15]);
            long appCpuTime4 = Long.parseLong(cpuInfoArray[16]);

            cpuTime = appCpuTime1 + appCpuTime2 + appCpuTime3 + appCpuTime4;
        }catch(Exception e) {
            Logger.e(TAG, String.valueOf(e));
            cpuTime = -1;
        }

        return cpuTime;
    }

    private long getTotalCpuTime() {
        long cpuTime;

        try {
            // The first line is the aggregate cpu line, and its label is followed by two spaces.
            // Index 1 is therefore empty, and indices 2 to 8 hold the first seven counters, user
            // through softirq.
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/stat")), 1000);
            String line = reader.readLine();
            reader.close();

            String[] cpuInfoArray = line.split(" ");
            long totalCpuTime1 = Long.parseLong(cpuInfoArray[2]);
            long totalCpuTime2 = Long.parseLong(cpuInfoArray[3]);
            long totalCpuTime3 = Long.parseLong(cpuInfoArray[4]);
            long totalCpuTime4 = Long.parseLong(cpuInfoArray[5]);
            long totalCpuTime5 = Long.parseLong(cpuInfoArray[6]);
            long totalCpuTime6 = Long.parseLong(cpuInfoArray[7]);
            long totalCpuTime7 = Long.parseLong(cpuInfoArray[8]);

            cpuTime = totalCpuTime1 + totalCpuTime2 + totalCpuTime3 + totalCpuTime4 +
                    totalCpuTime5 + totalCpuTime6 + totalCpuTime7;
        }catch(Exception e) {
            Logger.e(TAG, String.valueOf(e));
            cpuTime = -1;
        }

        return cpuTime;
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.monitor_view, this, true);

        tvParSize = (TextView) findViewById(R.id.tv_par_size);
        tvParDownCost = (TextView) findViewById(R.id.tv_par_down_cost);
        tvParUnpackCost = (TextView) findViewById(R.id.tv_par_unpack_cost);
        tvParLoadCost = (TextView) findViewById(R.id.tv_par_load_cost);

        tvFps = (TextView) findViewById(R.id.tv_fps);

        tvCpu = (TextView) findViewById(R.id.tv_cpu);
        tvMemory = (TextView) findViewById(R.id.tv_memory);
    }

    final void refreshData() {
        if(callback != null) {
            long cpuUsage = 0;

            long curCpuTime = getTotalCpuTime();
            long appCpuTime = getAppCpuTime();

            // The CPU share is the process's tick delta over the whole system's. For example, 50
            // app ticks over 1000 total ticks gives 5. The first sample only seeds the counters
            // and reports 0.
            if((totalCpuTime > 0) && (processCpuTime > 0)) {
                cpuUsage = (long)(100f * (appCpuTime - processCpuTime) / (curCpuTime - totalCpuTime));
            }

            // These are stored even when a read returned -1. A failed read therefore makes the
            // next tick report 0 and start the comparison again.
            totalCpuTime = curCpuTime;
            processCpuTime = appCpuTime;

            long memoryTotal = AppInfo.getInstance().getTotalMemory();

            // The /proc reads happen on the calling thread, while post runs the view update on the
            // view's UI thread.
            post(new MonitorUpdateTask(this, cpuUsage, memoryTotal));
        }
    }

    public void setDataCallback(MonitorDataCallback callback) {
        this.callback = callback;
    }

    public void startRefresh() {
        timer = new Timer();
        // The first run is immediate, then one runs every 1000 ms on the Timer's own background
        // thread.
        timer.schedule(new MonitorRefreshTask(this),0,1000);
    }

    public void stopRefresh() {
        // Does nothing when no timer is running. Clearing the field lets a later startRefresh
        // start from scratch.
        if(timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public interface MonitorDataCallback {

        /**
         * 获取渲染FPS
         *
         *  @return
         */
        long getEngineFps();

        /**
         * 获取PAR下载耗时
         *
         * @return
         */
        long getParDownTime();

        /**
         * 获取PAR解包耗时
         *
         * @return
         */
        long  getParUnpackTime();

        /**
         * 获取PAR加载耗时
         *
         * @return
         */
        long getParLoadTime();

        /**
         * 获取PAR文件大小
         * @return
         */
        long getParSize();

    }
}
