/*
 * Builds one diagnose log record as a flat string: a "D-EM" header, then a fixed sequence of
 * fields appended through LoggingUtil, closed by "$$". Values come from the LogContext held by
 * BaseRender, Android Build constants, network and device checks, and the caller's logger name,
 * content, throwable and extra map. Each call builds its own StringBuilder, and the final field is
 * the uuid from BaseRender's getUuid.
 */
package com.alipay.mobile.common.logging.render;

import android.os.Build;

import com.alipay.mobile.common.logging.api.LogContext;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.helper.DeviceHWRenderHelper;
import com.alipay.mobile.common.logging.util.LoggingUtil;
import com.alipay.mobile.common.logging.util.NetUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Renders diagnose records; the context given to the constructor is kept by BaseRender and read on
 * every render call.
 */
public class DiagnoseRender extends BaseRender {

	/**
	 * Constructor method
	 */
	public DiagnoseRender(LogContext logContext) {
		super(logContext);
	}

	/**
	 *提供logger诊断信息上报服务方法
	 * @param content 需要上报的内容
	 */
    public final String renderDiagnose(String logger, String content, Throwable throwable, Map<String, String> externParam) {
        // Fields are positional: the order of the appendParam calls below is the record layout, so
        // inserting, removing or reordering a call shifts every later field.
        StringBuilder sb = new StringBuilder();
        sb.append("D-EM");

        LoggingUtil.appendParam(sb, LoggingUtil.getNowTime()); // logtime
        LoggingUtil.appendParam(sb, logContext.getProductId());// productId
        LoggingUtil.appendParam(sb, logContext.getProductVersion());// productVersion
        // Diagnose records carry subCategory "2" here; exception records write "4" in the same
        // position.
        LoggingUtil.appendParam(sb, "2");// subCategory
        LoggingUtil.appendParam(sb, logContext.getClientId());// clientid

        // 用户id
        LoggingUtil.appendParam(sb, logContext.getUserId());// userid

        // 网络类型
        LoggingUtil.appendParam(sb, NetUtil.getNetworkTypeOptimized(logContext.getApplicationContext())); //network

        LoggingUtil.appendParam(sb, Build.MODEL); // model

        LoggingUtil.appendParam(sb, Build.VERSION.RELEASE);// os

        // releaseCode
        LoggingUtil.appendParam(sb, logContext.getReleaseCode());

        LoggingUtil.appendParam(sb, logContext.getChannelId());

        // build/release
        LoggingUtil.appendParam(sb, logContext.getReleaseType());

        // appId
        LoggingUtil.appendParam(sb, logContext.getStorageParam("appID"));
        // logger
        LoggingUtil.appendParam(sb, logger);
        // logmsg
        LoggingUtil.appendParam(sb, content);
        // 追加extparam
        if (throwable != null) {
            // With a throwable, its text is stored under "stackFrame" in the extra map; a new map
            // is made only when the caller passed null, otherwise the caller's own map is changed
            // and keeps that entry after return.
            if (externParam == null) {
                externParam = new HashMap<String, String>();
            }
            externParam.put("stackFrame", LoggingUtil.throwableToString(throwable));
        }
        
        LoggingUtil.appendExtParam(sb, externParam);
        // 设备语言
        LoggingUtil.appendParam(sb, logContext.getLanguage());
        // patchVersion
        LoggingUtil.appendParam(sb, logContext.getHotpatchVersion());
        // isRoot
        boolean isDeviceRoot = DeviceHWRenderHelper.isDeviceRoot();
        LoggingUtil.appendParam(sb, String.valueOf(isDeviceRoot));
        // 是否模拟器设备
        boolean isDeviceEmulator = DeviceHWRenderHelper.isDeviceEmulator();
        LoggingUtil.appendParam(sb, String.valueOf(isDeviceEmulator));
        //safePayMode
        boolean isSafePayMode = DeviceHWRenderHelper.isSafePayMode(logContext.getApplicationContext());
        LoggingUtil.appendParam(sb, String.valueOf(isSafePayMode));
        
        // This slot, between safePayMode and apkUniqueId, is written with null; keep the call so
        // the fields after it stay in place.
        LoggingUtil.appendParam(sb, null);
        
        //apkUniqueId
        LoggingUtil.appendParam(sb, logContext.getApkUniqueId());

    	LoggingUtil.appendParam(sb, LoggerFactory.getProcessInfo().getProcessAlias());

        LoggingUtil.appendParam(sb, logContext.getDeviceId());
        
        // bizExtern
        LoggingUtil.appendExtParam(sb, logContext.getBizExternParams());
        
        // uuid
        LoggingUtil.appendParam(sb, getUuid());

        // Diagnose records end with "$$", whereas exception records begin with it.
        sb.append("$$");
        return sb.toString();
    }
}
