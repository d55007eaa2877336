package com.alipay.mobile.scan.arplatform.config;

/**
 * Description: 活动页配置
 */
public class ArEventConfig {

    /** 活动页链接*/
    public String url;
    /** logo*/
    public String logoId;
    /** 标题*/
    public String title;
    /** 活动开始时间*/
    public long startTime;
    /** 活动结束时间*/
    public long stopTime;
}
