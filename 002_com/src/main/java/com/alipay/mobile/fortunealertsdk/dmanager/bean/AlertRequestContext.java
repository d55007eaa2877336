/*
 * Per-request parameters, other than headers, carried through an alert refresh. Each new context
 * gets a random UUID trace id, an empty concurrent ext map and a fresh TimingInfo. The copy
 * constructor keeps the trace id but gives the copy its own ext map and timing log, so threads can
 * record into the copy without touching the source.
 */
package com.alipay.mobile.fortunealertsdk.dmanager.bean;

import com.alipay.mobile.fortunealertsdk.dmanager.util.AlertUtils;
import com.alipay.mobile.fortunealertsdk.dmanager.util.TimingInfo;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 类说明:
 * <p>
 * 记载这个请求的个性化数据（非Header参数）
 * <p>
 * 异步线程里面这个数据需要线程安全。
 * <p>
 * Description：请求参数
 */
public class AlertRequestContext {

    public String      templateName;
    public String      clientTraceId;
    public int         refreshScene;
    public String      refreshType;
    public String      operationType;

    public List originCardTypeIdList;

    /**
     * A ConcurrentHashMap, so several threads can put into it at once; it rejects null keys and
     * values.
     */
    public final ConcurrentHashMap ext;
    public TimingInfo alertTimeLog; //记录了各个时间点

    public AlertRequestContext() {
        clientTraceId = UUID.randomUUID().toString();
        ext = new ConcurrentHashMap();
        alertTimeLog = new TimingInfo();
    }

    public AlertRequestContext(AlertRequestContext alertRequestContext) {
        // A null source is treated like the no-argument constructor, including a newly generated
        // trace id.
        if (alertRequestContext == null) {
            clientTraceId = UUID.randomUUID().toString();
            ext = new ConcurrentHashMap();
            alertTimeLog = new TimingInfo();
            return;
        }
        // The map itself is new, but the keys and values in it are the same objects as in the
        // source.
        ext = new ConcurrentHashMap(alertRequestContext.ext);
        templateName = alertRequestContext.templateName;
        clientTraceId = alertRequestContext.clientTraceId;
        refreshScene = alertRequestContext.refreshScene;
        refreshType = alertRequestContext.refreshType;
        // The card list is shared with the source rather than copied, and operationType is not
        // carried over, so it stays null.
        originCardTypeIdList = alertRequestContext.originCardTypeIdList;
        alertTimeLog = new TimingInfo(alertRequestContext.alertTimeLog);
    }

    public TimingInfo getAlertTimeLog() {
        return alertTimeLog;
    }

    /**
     * Stores the current wall-clock time in millis under the action name in this context's timing
     * log.
     */
    public void logTime(String action) {
        alertTimeLog.timestamps.put(action, System.currentTimeMillis());
    }

    @Override
    public String toString() {
        return "AlertRequestContext{" + "templateName='" + templateName + '\'' + ", clientTraceId='"
                + clientTraceId + '\'' + ", refreshScene="
                + AlertUtils.getRefreshSceneString(refreshScene) + ", refreshType='" + refreshType
                + '\'' + ", operationType='" + operationType + '\'' + ", originCardTypeIdList="
                + originCardTypeIdList + ", ext=" + ext + '}';
    }
}
