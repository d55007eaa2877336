/*
 * Collects extra parameters for one behaviour event under a fixed seed id. On commit it sends them
 * together with the network type, the lowercased device brand and the ROM version, and writes a
 * matching trace line.
 */
package com.alipay.android.launcher.guide;

import android.os.Build;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.monitor.util.MonitorUtils;
import com.alipay.mobile.monitor.util.NetUtils;

public class GuideAliveLogger {
    private Behavor behavor = new Behavor();
    private String seedId;

    public GuideAliveLogger(String seedId) {
        this.seedId = seedId;
    }

    /**
     * A null value is recorded as an empty string, so toString is never called on null.
     */
    public GuideAliveLogger addParam(String key, Object param) {
        if (param == null) {
            param = "";
        }
        behavor.addExtParam(key, param.toString());
        return this;
    }

    public GuideAliveLogger bizType(String bizType) {
        behavor.setBehaviourPro(bizType);
        return this;
    }

    public GuideAliveLogger highLevel() {
        behavor.setLoggerLevel(1);
        return this;
    }

    public void commit() {
        addParam("network", NetUtils.getNetworkTypeOptimized());
        behavor.setParam1(Build.BRAND.toLowerCase());
        behavor.setParam2(LoggerFactory.getDeviceProperty().getRomVersion());
        behavor.setUserCaseID("GuideAliveLogger");
        behavor.setSeedID(seedId);
        LoggerFactory.getBehavorLogger().event(null, behavor);

        // The trace text is ", type: " followed by the seed id and then the extra parameters as
        // formatted by MonitorUtils.
        StringBuilder sb = new StringBuilder();
        sb.append(", type: ").append(seedId);
        MonitorUtils.fillBufferWithParams(sb, behavor.getExtParams(), null);
        LoggerFactory.getTraceLogger().info("GuideAliveLogger", sb.toString());
    }
}
