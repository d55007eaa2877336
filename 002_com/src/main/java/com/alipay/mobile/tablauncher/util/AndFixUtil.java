/*
 * Small probe class that writes trace logs, plus monitor apm events when
 * HostUtil.shouldDoAndFixTest() allows, around construction and two test methods. The constructor
 * stores the given value. testFinalInnerClass submits an anonymous Runnable to the shared
 * AsyncTaskExecutor and reports success or failure, and testNewClass only logs.
 */
package com.alipay.mobile.tablauncher.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.quinox.asynctask.AsyncTaskExecutor;
import com.alipay.mobile.quinox.utils.TraceLogger;

/**
 * 用于检验AndFix热修复是否生效的测试类
 */
public class AndFixUtil {
    private static final String TAG = "AndFixTest";
    private static final long sDefaultVal = 255;
    private final long val;
    
    public AndFixUtil(long val) {
        this.val = val;
        TraceLogger.d(TAG, "AndFixUtil val:"+this.val+" sDefaultVal:-1");

        // Emitted after val is assigned, marking that construction finished.
        if (HostUtil.shouldDoAndFixTest()) {
            LoggerFactory.getMonitorLogger().apm(TAG, "AndFixUtil.<init>.after", null, null);
        }
    }
    
    public void testFinalInnerClass() {
        if (HostUtil.shouldDoAndFixTest()) {
            LoggerFactory.getMonitorLogger().apm(TAG, "AndFixUtil.testFinalInnerClass.before", null, null);
        }
        
        LoggerFactory.getTraceLogger().info(TAG, "testFinalInnerClass.start");
        try {
            // The task is queued under a name; success below is logged once submission returns,
            // not when the Runnable runs.
            AsyncTaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    LoggerFactory.getTraceLogger().info(TAG, "printfinalString");
                }
            } , "AndFixTest.testFinalInnerClass");
        if (HostUtil.shouldDoAndFixTest()) {
            LoggerFactory.getMonitorLogger().apm(TAG, "AndFixUtil.testFinalInnerClass.success", null, null);
        }
        LoggerFactory.getTraceLogger().info(TAG, "testFinalInnerClass.success");
    } catch (Throwable e) {
        // Reached when submission or the success logging throws; the Throwable is passed along
        // with the fail event.
        if (HostUtil.shouldDoAndFixTest()) {
            LoggerFactory.getMonitorLogger().apm(TAG, "AndFixUtil.testFinalInnerClass.fail", e, null);
        }
        LoggerFactory.getTraceLogger().info(TAG, "testFinalInnerClass.fail");
    }
}
    
    public void testNewClass() {
        if (HostUtil.shouldDoAndFixTest()) {
            LoggerFactory.getMonitorLogger().apm(TAG, "AndFixUtil.testNewClass.before", null, null);
        }
        TraceLogger.d(TAG, "AndFixUtil testNewClass nothing.");
    }

}
