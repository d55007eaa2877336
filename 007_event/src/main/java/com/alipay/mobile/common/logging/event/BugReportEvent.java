/*
 * Handles a bug-report trigger. It refreshes the feedback strategy, backs up the current log files
 * on a separate thread, runs the analyzer on the given params, then forces a flush and an upload.
 */
package com.alipay.mobile.common.logging.event;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.helper.BugReportAnalyzer;
import com.alipay.mobile.common.logging.strategy.LogStrategyManager;

/**
 * 当触发了BugReport功能
 */
public class BugReportEvent implements ClientEvent {

    @Override
    public final void onEvent(Object params) {		
		/* 查询是否有最新反馈策略 */
		LogStrategyManager.getInstance().queryStrategy("feedback", true);
		/* 在独立线程中备份当前日志文件 */
		new Thread(new Runnable(){
            @Override
            public final void run() {
                // The backups run alongside the analysis, flush and upload below, because the
                // thread is started but never joined.
                LoggerFactory.getLogContext().backupCurrentFile("applog", true);       
                LoggerFactory.getLogContext().backupCurrentFile("trafficLog", true);     
            }}, "BugReportEvent.BUGREPORT").start();
    	/* 触发异常反馈 */
    	BugReportAnalyzer.getInstance().analyze(params);
		/* 强制flush日志 */
		LoggerFactory.getLogContext().flush(null, false);
		/* 触发日志上传 */
		LoggerFactory.getLogContext().uploadAfterSync(null);
    }
}
