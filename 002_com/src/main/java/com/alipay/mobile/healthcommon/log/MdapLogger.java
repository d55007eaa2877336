/*
 * Builds one pedometer behaviour event. Callers chain setters on a fresh instance and then call
 * commit, which fills in the network type, device signature and seed id before sending the event.
 * Static counters shared by all instances make commit periodically flush and upload logs.
 */
package com.alipay.mobile.healthcommon.log;

import android.os.Build;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.monitor.util.MonitorUtils;
import com.alipay.mobile.monitor.util.NetUtils;

/**
 * 计步相关的Mdap行为埋点
 */
public class MdapLogger {
    private Behavor behavor;
    private String seedId;

    public MdapLogger(String seedId) {
        behavor = new Behavor();
        this.seedId = seedId;
        setLoggerLevel(1);
    }

    /**
     * Computed once per process as the lowercase brand, "#", then the ROM version, and reused as
     * param3 on each commit.
     */
    private static String deviceSignature;

    public static String getDeviceSignature() {
        if (deviceSignature == null) {
            deviceSignature = Build.BRAND.toLowerCase() + "#" + LoggerFactory.getDeviceProperty().getRomVersion();
        }
        return deviceSignature;
    }

    public final MdapLogger setLoggerLevel(int loggerLevel) {
        behavor.setLoggerLevel(loggerLevel);
        return this;
    }

    public final MdapLogger setParam1(Object param1) {
        // Null becomes an empty string, so the event never carries a null parameter.
        behavor.setParam1(param1 == null ? "" : param1.toString());
        return this;
    }

    public final MdapLogger setParam2(Object param2) {
        behavor.setParam2(param2 == null ? "" : param2.toString());
        return this;
    }

    public final MdapLogger addExtParam(String key, Object value) {
        behavor.addExtParam(key, value == null ? "" : value.toString());
        return this;
    }

    /**
     * Counted per commit across all instances, not per instance.
     */
    private static int flushCount   = 0;
    private static int pushFlushCount = 0;

    public final void commit() {
        String network = NetUtils.getNetworkTypeOptimized();
        // The network type goes into param2 only when the caller left it empty. A second commit on
        // the same instance finds param2 already filled, so the network then goes into the
        // "network" ext param.
        if (TextUtils.isEmpty(behavor.getParam2())) {
            setParam2(network);
        } else {
            addExtParam("network", network);
        }
        behavor.setBehaviourPro("pedometer");
        behavor.setSeedID(seedId);
        behavor.setParam3(getDeviceSignature());

        LoggerFactory.getBehavorLogger().event(null, behavor);

        StringBuilder buf = new StringBuilder("MdapLogger");
        buf.append(", type: ").append(seedId);
        MonitorUtils.fillBufferWithParams(buf, behavor.getExtParams(), null);
        LoggerFactory.getTraceLogger().info("PedoMeter", buf.toString());

        if (LoggerFactory.getProcessInfo().isPushProcess()) {
            pushFlushCount++;
            // The counter must exceed 16, so the config reload and applog flush run on every 17th
            // commit in the push process.
            if (pushFlushCount > 16) {
                pushFlushCount = 0;
                ConfigModel.reloadAllConfigsInPushProc("time_to_trigger");
                LoggerFactory.getLogContext().flush("applog", false);
            }
        }

        flushCount++;
        // In the same way, every 49th commit in any process flushes and uploads the pedometer log.
        if (flushCount > 48) {
            flushCount = 0;
            LoggerFactory.getLogContext().flush("pedometer", false);
            LoggerFactory.getLogContext().uploadAfterSync("pedometer");
        }
    }
}
