package com.alipay.android.phone.mobilecommon.dynamicrelease.strategy;

import java.util.HashMap;
import java.util.Map;

/**
 * 存储策略配置
 * 
 */
class StrategyDef{
    /**
     * Keyed by StartTiming value, each value a StrategyDef$TimingConfig.
     */
    public Map timingConfigs = new HashMap(); // 时机 与 下载延迟配置
    /**
     * Keyed by NetworkLevel key.
     */
    public Map maxDiffSize = new HashMap(); // 网络类型 与 最大差分包大小 配置
    public long duration; // 灰度名单请求时间间隔
    public String userTag; // 用户信息
}
