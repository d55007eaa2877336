/*
 * Pairs a rule type with a map of business data. The constants are the type codes, covering
 * feedback reports, LBS, increment ad checks, preload and cache bypass, and each one's value
 * equals its name.
 */
package com.alipay.cdp.common.service.facade.space.domain;

import java.io.Serializable;
import java.util.Map;

public class SpaceRuleInfo implements Serializable {

    /**
     * 规则类型，如FEEDBACK、LBS
     */
    public String ruleType;

    /**
     * 规则的业务信息
     */
    public Map ruleBizInfo;

    /**
     * 反馈 曝光
     */
    public static final String FEEDBACK_SHOWREALTIMEREPORT = "FEEDBACK_SHOWREALTIMEREPORT";


    /**
     * 反馈 关闭，
     */
    public  static final String FEEDBACK_CLOSEREALTIMEREPORT = "FEEDBACK_CLOSEREALTIMEREPORT";

    /**
     * 反馈 点击
     */
    public  static final String FEEDBACK_CLICKREALTIMEREPORT = "FEEDBACK_CLICKREALTIMEREPORT";


    /**
     * lbs坐标 需要坐标
     */
    public static final String LBS = "LBS";

    /**
     * 是否需要增量广告
     */
    public static final String CHECK_INCREMENT_AD = "CHECK_INCREMENT_AD";

    /**
     * 需要预加载的widget
     */
    public static final String PRELOAD = "PRELOAD";

    /**
     * 跳过缓存去拉新坑位的rpc
     */
    public static final String RPC_WITHOUT_CACHE = "RPC_WITHOUT_CACHE";

    /**
     * This text is nested in SpaceInfo.toString through localRuleList and feedbackRuleList, so it
     * affects SpaceInfo equality and hashing.
     */
    @Override
    public String toString() {
        return "SpaceRuleInfo{" +
                "ruleType='" + ruleType + '\'' +
                ", ruleBizInfo=" + ruleBizInfo +
                '}';
    }
}
