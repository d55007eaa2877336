package com.alipay.mobile.common.logging.api.monitor;

import java.util.HashMap;
import java.util.Map;

/**
 * One performance record: a sub type, up to three parameters and extra key/value pairs.
 */
public class Performance {

    private String subType;
    private String param1;
    private String param2;
    private String param3;
    private int loggerLevel = 2;
    private final Map<String, String> extPramas = new HashMap<String, String>();

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getParam1() {
        return param1;
    }

    public void setParam1(String param1) {
        this.param1 = param1;
    }

    public String getParam2() {
        return param2;
    }

    public void setParam2(String param2) {
        this.param2 = param2;
    }

    public String getParam3() {
        return param3;
    }

    public void setParam3(String param3) {
        this.param3 = param3;
    }

    public int getLoggerLevel() {
        return loggerLevel;
    }

    public void setLoggerLevel(int loggerLevel) {
        this.loggerLevel = loggerLevel;
    }

    public Map<String, String> getExtPramas() {
        return extPramas;
    }

    public void addExtParam(String key, String value) {
        extPramas.put(key, value);
    }

    @Override
    public String toString() {
        return "Performance{subType=" + subType + ", param1=" + param1 + ", param2=" + param2
                + ", param3=" + param3 + ", loggerLevel=" + loggerLevel + ", ext=" + extPramas + "}";
    }

    public static class Builder {

        private final Performance performance = new Performance();

        public Builder setSubType(String subType) {
            performance.setSubType(subType);
            return this;
        }

        public Builder setParam1(String param1) {
            performance.setParam1(param1);
            return this;
        }

        public Builder setParam2(String param2) {
            performance.setParam2(param2);
            return this;
        }

        public Builder setParam3(String param3) {
            performance.setParam3(param3);
            return this;
        }

        public Builder setLoggerLevel(int loggerLevel) {
            performance.setLoggerLevel(loggerLevel);
            return this;
        }

        public Builder addExtParam(String key, String value) {
            performance.addExtParam(key, value);
            return this;
        }

        public Performance build() {
            return performance;
        }

        public void performance(PerformanceID performanceID) {
            com.alipay.mobile.common.logging.api.LoggerFactory.getMonitorLogger().performance(performanceID, performance);
        }
    }
}
