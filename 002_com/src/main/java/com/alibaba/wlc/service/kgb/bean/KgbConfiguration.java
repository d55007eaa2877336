/*
 * Configuration for the kgb features: a feature bit mask, a URL whitelist, phishing targets and
 * three refresh intervals, which are boxed and may be null.
 */
package com.alibaba.wlc.service.kgb.bean;

import java.util.List;

/**
 * Test a feature with feature & FEATURE_X; async is 1 << 3 = 8 and sync is 1 << 4 = 16, so feature
 * = 25 enables app scan and both result modes.
 */
public class KgbConfiguration {
    /**
     * 功能开关-扫描应用
     */
    public static final int FEATURE_APP_SCAN = 1 << 0;
    /**
     * 功能开关-扫描url
     */
    public static final int FEATURE_URL_SCAN = 1 << 1;
    /**
     * 功能开关-扫描短信
     */
    public static final int FEATURE_SMS_SCAN = 1 << 2;
    /**
     * 功能开关-同步返回扫描结果
     */
    public static final int FEATURE_ALLOW_SYNC_SCAN = 1 << 4;
    /**
     * 功能开关-异步返回扫描结果
     */
    public static final int FEATURE_ALLOW_ASYNC_SCAN = 1 << 3;
    /**
     * 功能开关
     * 1: app扫描模块开启
     * 2: url扫描模块开启
     * 4: sms扫描模块开关
     * 8: 允许异步获取结果
     * 16: 允许同步获取结果
     */
    public int feature;
    /**
     * url白名单
     */
    public List urlWhiteList;
    /**
     * 网络钓鱼目标，用来判断网址仿冒
     */
    public List phishingTargets;
    /**
     * 控制下次全盘扫描间隔时间
     */
    public Long fullScanInterval;
    /**
     * 云端病毒样本更新间隔
     */
    public Long virusSampleInterval;
    /**
     * 配置更新间隔
     */
    public Long cfgInterval;

    public KgbConfiguration() {
    }
}
