/*
 * Builds exception records as flat strings: "$$e", then a fixed positional sequence of fields from
 * the LogContext, Android Build, network state, monitoring status and the caller's arguments, with
 * BaseRender's uuid last. renderException and renderThrowable both funnel into
 * renderExceptionDetail, and renderThrowable supplies the current process alias and thread name
 * and turns the throwable into text. For native crashes the message is first stripped of "$$" and
 * then read for appID, refViewID and viewID, so the order of those steps matters.
 */
package com.alipay.mobile.common.logging.render;

import android.os.Build;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LogContext;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.monitor.ExceptionID;
import com.alipay.mobile.common.logging.util.LoggingUtil;
import com.alipay.mobile.common.logging.util.NetUtil;
import com.alipay.mobile.common.nativecrash.CrashFilterUtils;
import com.alipay.tianyan.mobilesdk.TianyanLoggingStatus;

import java.util.Map;

/**
 * 负责渲染段落
 */
public class ExceptionRender extends BaseRender {

    /**
     * Constructor method
     */
    public ExceptionRender(LogContext logContext) {
        // BaseRender keeps this context, and most fields of every record are read from it.
        super(logContext);
    }

    /**
     * 提供异常上报服务
     * @param exceptionId  异常ID 
     * @param msg          描述信息
     * @param importance   异常重要性
     * @param isSilent     是否为静默模式
     * @param processAlias 进程别名
     * @param threadName   线程名
     * @param isJNI       是否JNI
     */
    public final String renderException(ExceptionID exceptionId, String msg, String importance, boolean isSilent, String processAlias, 
                                         String threadName, boolean isJNI) {
        // Shortcut that passes null for both the quit way and the extra parameters.
        return renderExceptionDetail(exceptionId, msg, importance, isSilent, processAlias, threadName, isJNI, null, null);
    }
    
    /**
     * 提供异常上报服务
     * @param exceptionId  异常ID 
     * @param msg          描述信息
     * @param importance   异常重要性
     * @param isSilent     是否为静默模式
     * @param processAlias 进程别名
     * @param threadName   线程名
     * @param isJNI       是否JNI
     * @param externParams  自定义调用参数
     */
    public final String renderExceptionDetail(ExceptionID exceptionId, String msg, String importance, boolean isSilent, 
                                               String processAlias, String threadName, boolean isJNI, String quitWay,
                                               Map<String, String> externParams) {
        // Exception records start with "$$" and have no trailing marker, the reverse of diagnose
        // records.
        StringBuilder sb = new StringBuilder();
        sb.append("$$");
        sb.append("e");

        LoggingUtil.appendParam(sb, LoggingUtil.getNowTime());
        LoggingUtil.appendParam(sb, logContext.getProductId());// app name
        LoggingUtil.appendParam(sb, logContext.getProductVersion());// app version
        // Subcategory "4" marks exception records; diagnose records use "2".
        LoggingUtil.appendParam(sb, "4");// sub category
        LoggingUtil.appendParam(sb, logContext.getClientId());
        // Caller extras go right after the client id and before the user id, while diagnose
        // records place them after the message.
        LoggingUtil.appendExtParam(sb, externParams);
        
        String userId = logContext.getUserId();
        LoggingUtil.appendParam(sb, userId);
        LoggingUtil.appendParam(sb, "exception");

        // native crash info must not contain the "$$" separator
        if (isJNI && !TextUtils.isEmpty(msg)) {
            // Example: a native message "a$$b" becomes "a**b". This runs before getClientStatus
            // and the native crash lookups below, so all of them read the cleaned text.
            msg = msg.replaceAll("\\$\\$", "**");
        }
        String clientStatus = logContext.getClientStatus(isSilent, isJNI, msg);
        LoggingUtil.appendParam(sb, clientStatus);
        
        // quit_ways
        LoggingUtil.appendParam(sb, quitWay);
        
        String id = logContext.getStorageParam("appID");
        // For native crashes the appID comes from the crash text instead of storage, even when
        // that lookup yields null; refViewID and viewID below follow the same rule.
        if (isJNI) {
            id = CrashFilterUtils.getNativeCrashInfo(msg, "appID");
        }
        LoggingUtil.appendParam(sb, id);
        LoggingUtil.appendParam(sb, null);
        LoggingUtil.appendParam(sb, exceptionId.getDes());
        LoggingUtil.appendParam(sb, msg); // msg
        LoggingUtil.appendParam(sb, LoggingUtil.getTopActivity()); // actName
        
        LoggingUtil.appendParam(sb, logContext.getChannelId()); // channelid
        LoggingUtil.appendParam(sb, null);
        String refViewID = logContext.getContextParam("refViewID");
        if (isJNI) {
            refViewID = CrashFilterUtils.getNativeCrashInfo(msg, "refViewID");
        }
        LoggingUtil.appendParam(sb, refViewID);
        String viewId = logContext.getContextParam("viewID");
        if (isJNI) {
            viewId = CrashFilterUtils.getNativeCrashInfo(msg, "viewID");
        }
        LoggingUtil.appendParam(sb, viewId);
        // foreground or background
        String foreGroundOfBack = TianyanLoggingStatus.isMonitorBackground() ? "bg" : "fg";
        LoggingUtil.appendParam(sb, foreGroundOfBack);
        // action id
        LoggingUtil.appendParam(sb, logContext.getStorageParam("actionID"));
        
        // action token
        LoggingUtil.appendParam(sb, logContext.getStorageParam("actionToken"));

        // 设备型号
        LoggingUtil.appendParam(sb, Build.MODEL);

        // 操作系统版本
        LoggingUtil.appendParam(sb, Build.VERSION.RELEASE);
        // network status
        LoggingUtil.appendParam(sb, NetUtil.getNetworkTypeOptimized(logContext.getApplicationContext()));
        LoggingUtil.appendParam(sb, importance);
        LoggingUtil.appendParam(sb, logContext.getReleaseCode());// releaseCode
        LoggingUtil.appendParam(sb, logContext.getDeviceId());// device
        // 设备语言
        LoggingUtil.appendParam(sb, logContext.getLanguage());
        // HOTPATCH VERSION
        LoggingUtil.appendParam(sb, logContext.getHotpatchVersion());
        // processAlias
        LoggingUtil.appendParam(sb, processAlias);
        // threadName
        LoggingUtil.appendParam(sb, threadName);
        // java crash or native crash
        String crash_type = isJNI ? "native" : "java";
        LoggingUtil.appendParam(sb, crash_type);
        // 安卓版本apk唯一id
        LoggingUtil.appendParam(sb, logContext.getApkUniqueId());
        // 启动原因
        String startupReason = null;
        // Any Throwable here, such as a null startup-reason map or a non-String value under
        // "toString", leaves the startup reason null so the record is still built.
        try {
            startupReason = (String) LoggerFactory.getProcessInfo().getStartupReason().get("toString");
        } catch (Throwable e) {
            startupReason = null;
        }
        
        LoggingUtil.appendParam(sb, startupReason);
        
        LoggingUtil.appendExtParam(sb, logContext.getBizExternParams());
        
        LoggingUtil.appendParam(sb, getUuid());//uuid
        
        final String result = sb.toString();
        return result;
    }
    
    /**
     * @param exceptionId 异常ID 
     * @param t           异常类型
     * @param externparam  自定义调用参数
     */
    public final String renderThrowable(ExceptionID exceptionId, Throwable t, String externparam){
        // Always renders a non-silent Java exception from the calling thread; the externparam
        // string is passed to renderException as its importance argument.
        String processAlias = LoggerFactory.getProcessInfo().getProcessAlias();
        String threadName = Thread.currentThread().getName();
        return renderException(exceptionId, LoggingUtil.throwableToString(t), externparam, false, processAlias, threadName, false);
    }
}
