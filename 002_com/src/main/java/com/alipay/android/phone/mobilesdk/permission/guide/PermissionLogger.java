package com.alipay.android.phone.mobilesdk.permission.guide;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.quinox.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns permission guide events into behavior logs with seed "AUTH_GUIDE" and behavior
 * "PermissionGuide", and echoes each one as an info line in the trace log. writeLog2 wraps a
 * single key and value into a map and delegates to writeLog3.
 */
public final class PermissionLogger {
    public static void writeLog2(String scene, String k, String v) {
        HashMap<String, String> param = new HashMap<>(1);
        param.put(k, v);
        writeLog3(scene, k, param);
    }

    public static void writeLog3(String scene, String k, HashMap<String, String> params) {
        // Any failure, including a null params map, is logged as an error instead of thrown.
        try {
            Behavor behavor = new Behavor();
            behavor.setSeedID("AUTH_GUIDE");
            behavor.setUserCaseID(scene);
            behavor.setBehaviourPro("PermissionGuide");
            behavor.setParam1(scene);
            behavor.setParam2(k);
            String logMsg;
            // One entry puts the value stored under k into param3. For example,
            // writeLog2("scene","grant","1") gives param3 "1" and trace "writeLog(scene,grant,1)".
            // If the lone entry is not under k, param3 is null. Any other size, including empty,
            // sets param3 to "0" and copies every entry as an ext param.
            if (1 != params.size()) {
                behavor.setParam3("0");
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    behavor.addExtParam(entry.getKey(), entry.getValue());
                }
                StringBuilder sb = new StringBuilder("writeLog(");
                sb.append(scene).append(",").append(k).append(",0,").append(StringUtil.map2String(params)).append(")");
                logMsg = sb.toString();
            } else {
                String v = params.get(k);
                behavor.setParam3(v);
                StringBuilder sb2 = new StringBuilder("writeLog(");
                sb2.append(scene).append(",").append(k).append(",").append(v).append(")");
                logMsg = sb2.toString();
            }
            // Level 2 is the logging priority passed to the behavior logger.
            behavor.setLoggerLevel(2);
            LoggerFactory.getTraceLogger().info("Permissions", logMsg);
            LoggerFactory.getBehavorLogger().event(null, behavor);
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error("Permissions", "writeLog", t);
        }
    }
}
