/*
 * Process-wide singleton holding the Context, the process monitors and a cached autostart status.
 * createInstance must run before getInstance, which otherwise throws IllegalStateException. The
 * load and reload tasks fill the status from the multi-process store that onBootCompleted writes.
 * getAutoStartStatusAndWeight prefers the platform's permission state over that cached value.
 */
package com.alipay.android.phone.mobilesdk.monitor.handlers;

import android.content.Context;

import com.alipay.android.phone.mobilesdk.monitor.platform.PlatformFlavor;
import com.alipay.android.phone.mobilesdk.monitor.processalive.ProcessAliveMonitor;
import com.alipay.android.phone.mobilesdk.monitor.processalive.ProcessDataReporter;
import com.alipay.android.phone.mobilesdk.monitor.processalive.ProcessLaunchMonitor;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.logmonitor.util.MonitorSPMulti;
import com.alipay.mobile.monitor.api.MonitorFactory;
import com.alipay.tianyan.mobilesdk.TianyanMonitorDelegator;

public class ProcessAliveHandler {
    
    Context context;
    
    private static ProcessAliveHandler instance;
    public  ProcessLaunchMonitor processLaunchMonitor;
    /**
     * Cached autostart status. It stays 0 until a load or reload task copies the stored value in.
     */
    int autoStartStatus = 0;
    
    public  ProcessAliveMonitor processAliveMonitor;

    public ProcessDataReporter processDataReporter;


    private ProcessAliveHandler(Context context){
        this.context = context;


        // Only a process that is the push process and not the main process creates the reporter
        // and registers it as a time-tick delegate under the key ProcessDataReporter. In any other
        // process processDataReporter stays null.
        if (!LoggerFactory.getProcessInfo().isMainProcess() && LoggerFactory.getProcessInfo().isPushProcess()){
            processDataReporter = new ProcessDataReporter(this.context);
            TianyanMonitorDelegator.putTimeTickTriggerDelegate("ProcessDataReporter", processDataReporter);


        }
    }


    public static ProcessAliveHandler getInstance(){
        if (instance == null){
            throw new IllegalStateException("need createInstance befor use");
        }
        return instance;
    }

    public static ProcessAliveHandler createInstance(Context context){
        synchronized (ProcessAliveHandler.class){
            // The class lock prevents a second construction. Later calls return the first instance
            // and ignore the Context they pass.
            if (instance == null){
                instance = new ProcessAliveHandler(context);


            }
            return instance;
        }
    }

    
    public static void onBootCompleted() {
        
        // Stores status 1 and the exact reboot time in the multi-process store, where the load and
        // reload tasks read the status back.
        MonitorSPMulti.getInstance().putInt("autostart_status", 1);
        long rebootTime = MonitorFactory.getTimestampInfo().getDeviceCurrentRebootExactTime();
        MonitorSPMulti.getInstance().putLong("autostart_reboot_time", rebootTime);
        LoggerFactory.getTraceLogger().info("ProcessAlive", "onBootCompleted, rebootTime: "+rebootTime);

    }
    
    /**
     * 
     * @param cause
     * @return status and weight: <br>
     *      int[0] : 状态，平台未提供时取缓存值<br>
     *      int[1] ：权重，平台提供为1，否则为0
     */
    public int[] getAutoStartStatusAndWeight(String cause) {
        
        int status = PlatformFlavor.getInstance(context).getPermissionState();
        int weight = 1;
        
        // Example: platform state 0 with a cached status of 1 returns {1, 0}. Any non-zero
        // platform state, such as 2, returns {2, 1} and ignores the cache.
        if (status == 0){
            status = autoStartStatus;
            weight = 0;
        } 
        
        LoggerFactory.getTraceLogger().info("ProcessAlive", cause+", getAutoStartStatus: "+status+", weight: "+weight );  
        return new int[]{status, weight};
    }
    
    

}
