package com.alipay.mobile.common.logging.api.monitor;

import java.util.Map;

/**
 * Monitor records: exceptions, crashes, performance points, business reports and footprints.
 */
public interface MonitorLogger {

    void exception(ExceptionID exceptionID, Throwable throwable);

    void crash(ExceptionID exceptionID, Throwable throwable, Map<String, String> params);

    void performance(PerformanceID performanceID, Performance performance);

    void performance(String performanceID, Performance performance);

    void mtBizReport(String bizName, String subName, String failCode, Map<String, String> params);

    void keyBizTrace(String bizType, String subType, String content, Map<String, String> params);

    void apm(String type, String subType, Throwable throwable, Map<String, String> params);

    void footprint(String bizType, String subType, String param1, String param2, String param3,
                   Map<String, String> params);

    void setUploadSize(String logCategory, int uploadSize);
}
