/*
 * Input to HomePageService.queryDynamicContent: template and system type, channel info, city,
 * country, mcc and time zone, optional coordinates, template parameters, and a string-keyed map of
 * the client's block md5s.
 */
package com.alipay.ap.apshopcenter.common.service.dynamic.facade.request;

import java.util.Map;

/**
 * 首页请求参数
 */
public class HomePageRequest {

    /** 模板类型
     * Default-默认
     * ANDROID-安卓渠道
     * IOS-苹果渠道
     * mPaas-mPaas
     * MyAliPay-我的支付宝
     **/
    public String templateType;

    /** 系统类型
     * DESC
     * MINI
     */
    public String systemType;

    public String chInfo;
    public String cityCode;
    public String countryCode;
    public String mcc;
    public String timeZone;

    /**
     * Latitude and longitude are boxed Doubles, so either may be null when no location is sent.
     */
    public Double latitude;

    public Double longitude;

    /** 模版参数 */
    public String templateParams;

    /** 首页block-md5 */
    public Map<String,Object> blockMd5s;

}
