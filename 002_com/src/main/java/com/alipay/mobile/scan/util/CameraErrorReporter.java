/*
 * Runnable that sends one camera-open error behaviour event, copying three entries of the given
 * map into its params when a map is present.
 */
package com.alipay.mobile.scan.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

import java.util.Map;

/**
 * 相机打开错误上报
 */
public final class CameraErrorReporter implements Runnable {
    final Map cameraInfo;

    public CameraErrorReporter(Map cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    @Override
    public final void run() {
        Behavor behavor = new Behavor();
        behavor.setUserCaseID("UC-SCAN-Preview-Camera-Error");
        behavor.setSeedID("camera-open-error");
        behavor.setAppID("10000007");
        behavor.setBehaviourPro("Scan");
        if (cameraInfo != null) {
            // Values are cast to String, so a non-String value throws ClassCastException, and an
            // absent key leaves that param null.
            behavor.setParam1((String) cameraInfo.get("camera-open"));
            behavor.setParam2((String) cameraInfo.get("view-accelerate"));
            behavor.setParam3((String) cameraInfo.get("activity-accelerate"));
        }
        LoggerFactory.getBehavorLogger().event("event", behavor);
    }
    
}
