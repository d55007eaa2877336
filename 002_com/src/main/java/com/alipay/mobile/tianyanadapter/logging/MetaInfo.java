package com.alipay.mobile.tianyanadapter.logging;

import com.alipay.mobile.framework.BaseMetaInfo;

/**
 * Declares the logging valves (the DAU tracker, the launch event and real-time upload, the boot upload,
 * the tracker merge config and the main process start's upload client and upload), run once the
 * framework is inited. The bundle config must name this package.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        addValve("com.alipay.mobile.framework.INITED", new LoggingProcessStartUpValve(), "LoggingProcessStartUpValve");
        addValve("com.alipay.mobile.framework.INITED", new LoggingPipelineValve(), "LoggingPipelineValve");
        addValve("com.alipay.mobile.framework.INITED", new LoggingBootUploadValve(), "LoggingBootUploadValve");
        addValve("com.alipay.mobile.framework.INITED", new SpmTrackerPipelineValve(), "SpmTrackerPipelineValve");
        addValve("com.alipay.mobile.framework.INITED", new MainProcessStartValve(), "MainProcessStartValve");
    }
}
