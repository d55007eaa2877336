package com.alipay.cdp.common.service.facade.space.domain;

import java.io.Serializable;
import java.util.Map;

/**
 * Serializable rule with a type code and business parameters, held in the local and feedback rule
 * lists of SpaceInfo.
 */
public class SpaceRuleInfo implements Serializable {
    /**
     * Rule type codes for real-time click, close and show reports, location, preloading and
     * bypassing the cache.
     */
    public static final String FEEDBACK_CLICKREALTIMEREPORT = "FEEDBACK_CLICKREALTIMEREPORT";
    public static final String FEEDBACK_CLOSEREALTIMEREPORT = "FEEDBACK_CLOSEREALTIMEREPORT";
    public static final String FEEDBACK_SHOWREALTIMEREPORT = "FEEDBACK_SHOWREALTIMEREPORT";
    public static final String LBS = "LBS";
    public static final String PRELOAD = "PRELOAD";
    public static final String RPC_WITHOUT_CACHE = "RPC_WITHOUT_CACHE";
    public Map<String, String> ruleBizInfo;
    public String ruleType;

    @Override
    public String toString() {
        // ruleBizInfo is printed in its own iteration order, not sorted, so with an unordered map
        // two equal rules could print differently and make SpaceInfo equality fail.
        return "SpaceRuleInfo{ruleType='" + this.ruleType + '\'' + ", ruleBizInfo=" + this.ruleBizInfo + '}';
    }
}
