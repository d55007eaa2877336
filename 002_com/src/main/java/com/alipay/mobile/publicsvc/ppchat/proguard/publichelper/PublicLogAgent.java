package com.alipay.mobile.publicsvc.ppchat.proguard.publichelper;

import android.app.Application;

import com.alipay.mobile.common.logagent.StorageManager;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;

/**
 * 日志工具
 *
 */
public final class PublicLogAgent {

    /**
     * 写日志
     * @param le
     */
    public static void writeLog(LogEntry le) {
        // Every failure is caught and only its message is traced, so logging never breaks the
        // caller.
        try {
            LoggerFactory.getTraceLogger().debug("PP_LogAgent", "write log:" + le);
            Application app = AlipayApplication.getInstance().getApplicationContext();
            // The five channel values fill the "Channels" slots in order, followed by the page's own
            // fields (public id, extra, source, service code, sub type, category, position). Values
            // that are not set stay null.
            new StorageManager(
                    app, le.behaviourId,
                    le.bizType, null, le.action, null, le.page,
                    le.refer, le.pf, le.ext,
                    "Channels", null,
                    new String[]{le.channel1, le.channel2, le.channel3, le.channel4, le.channel5,
                            le.publicId, le.extra, le.source, le.serviceCode, le.subType, le.category, le.position})
                    .writeLog();
        } catch (Exception ex) {
            LoggerFactory.getTraceLogger().error("PP_LogAgent", "write log error:" + ex.getLocalizedMessage());
        }
    }

    public static void logSeeCategory(String categoryName, String categoryCode) {
        // The category name is appended to the action label and also sent as the first channel.
        // The category code goes in the second channel.
        LogEntry le = new LogEntry("UC-SERVICE-16", "clicked", "public", "publicSearchView", "addServiceView",
            "seeCategory" + categoryName, "");
        le.channel1 = categoryName;
        le.channel2 = categoryCode;
        writeLog(le);
    }

}
