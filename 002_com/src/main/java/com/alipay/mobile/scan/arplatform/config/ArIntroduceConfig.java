package com.alipay.mobile.scan.arplatform.config;

/**
 * Description: 引导页配置
 */
public class ArIntroduceConfig {

    /** 背景图地址*/
    public String bgUrl;
    /** 标题*/
    public String title;
    /** 描述*/
    public String content;
    /** 按钮文案*/
    public String btnText;
    /** 引导页开始时间*/
    public long startTime;
    /** 引导页结束时间*/
    public long stopTime;

}
