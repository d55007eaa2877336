package com.alipay.mobile.nebulabiz.provider;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.logging.api.monitor.Performance;
import com.alipay.mobile.common.logging.api.monitor.PerformanceID;
import com.alipay.mobile.nebula.provider.H5LogProvider;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Writes the H5 container's records through the app's loggers: behaviour records under their seed
 * id to the behaviour logger, performance records to the monitor logger. The fourth parameter's
 * "key=value" pairs, joined by "^", become the record's extra params.
 */
public class H5LogProviderImpl implements H5LogProvider {
    private static final String USER_CASE_ID = "UC-H5";

    /** The tokens of the pages whose start has been logged. */
    private final Set<String> startedPages = Collections.synchronizedSet(new HashSet<String>());

    @Override
    public void log(String seedId, String param1, String param2, String param3, String param4) {
        log(seedId, param1, param2, param3, param4, null);
    }

    @Override
    public void log(String seedId, String param1, String param2, String param3, String param4, String bizType) {
        logV2(seedId, param1, param2, param3, param4, bizType, null);
    }

    @Override
    public void logV2(String seedId, String param1, String param2, String param3, String param4, String bizType, String logLevel) {
        Behavor behavor = new Behavor.Builder(USER_CASE_ID).setSeedID(seedId).setBehaviourPro(bizType)
                .setParam1(param1).setParam2(param2).setParam3(param3).build();
        behavor.setExtParam(extParams(param4, logLevel));
        LoggerFactory.getBehavorLogger().event("event", behavor);
    }

    @Override
    public void performanceLogger(String seedId, String param1, String param2, String param3, String param4, String bizType, String logLevel) {
        Performance performance = new Performance();
        performance.setSubType(seedId);
        performance.setParam1(param1);
        performance.setParam2(param2);
        performance.setParam3(param3);
        Map<String, String> params = extParams(param4, logLevel);
        if (!TextUtils.isEmpty(bizType)) {
            params.put("bizType", bizType);
        }
        for (Map.Entry<String, String> entry : params.entrySet()) {
            performance.addExtParam(entry.getKey(), entry.getValue());
        }
        LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_PERFORMANCE, performance);
    }

    @Override
    public boolean isPageStarted(String pageToken) {
        return startedPages.contains(pageToken);
    }

    @Override
    public void logAutoBehavorPageStart(String spmId, String pageToken) {
        startedPages.add(pageToken);
        new Behavor.Builder(USER_CASE_ID).setSeedID(spmId).setPageId(pageToken).autoOpenPage();
    }

    /**
     * The "key=value" pairs of param4 (a part without "=" is a key with an empty value), with the
     * log level as "logLevel" when given.
     */
    private static Map<String, String> extParams(String param4, String logLevel) {
        Map<String, String> params = new HashMap<String, String>();
        if (!TextUtils.isEmpty(param4)) {
            for (String pair : param4.split("\\^")) {
                int index = pair.indexOf('=');
                params.put(index < 0 ? pair : pair.substring(0, index), index < 0 ? "" : pair.substring(index + 1));
            }
        }
        if (!TextUtils.isEmpty(logLevel)) {
            params.put("logLevel", logLevel);
        }
        return params;
    }
}
