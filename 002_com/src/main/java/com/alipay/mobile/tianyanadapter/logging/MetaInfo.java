package com.alipay.mobile.tianyanadapter.logging;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.LauncherApplicationAgent;

/**
 * Declares the logging valves (the DAU tracker, the launch event and real-time upload, the boot upload
 * and the tracker merge config), run once the framework is inited. The bundle config must name this package.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().getPipelineByName("com.alipay.mobile.framework.INITED")
                .addTask(new LoggingProcessStartUpValve(), "LoggingProcessStartUpValve");
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().getPipelineByName("com.alipay.mobile.framework.INITED")
                .addTask(new LoggingPipelineValve(), "LoggingPipelineValve");
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().getPipelineByName("com.alipay.mobile.framework.INITED")
                .addTask(new LoggingBootUploadValve(), "LoggingBootUploadValve");
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().getPipelineByName("com.alipay.mobile.framework.INITED")
                .addTask(new SpmTrackerPipelineValve(), "SpmTrackerPipelineValve");
    }
}
