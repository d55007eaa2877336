package com.alipay.ap.apshopcenter.common.service.dynamic.facade.request;

import java.util.Map;

/**
 * 动态页面请求
 */
public class DynamicPageRequest {

    /**
     * 页面类型
     * PromoIndex-营销主会场
     * PromoCategory-营销分会场
     * Homepage-业务首页
     * Shop-商户页面
     */
    public String          pageType;
    /**
     * 页面请求
     */
    public String          pageRequest;
    /** 模板类型
     * Default-默认
     * ANDROID-安卓渠道
     * IOS-苹果渠道
     * mPaas-mPaas
     * MyAliPay-我的钱包
     **/
    public String          templateType;
    public String          systemType;
    public String          chInfo;
    /**
     * Boxed Double, so a request without location keeps null here. 0.0 would be a real coordinate.
     */
    public Double          latitude;
    public Double          longitude;
    /** 页面模板参数 **/
    public String          templateParams;
    /**  模板Block请求  网络请求带上本地md5*/
    public Map<String, Object> blockMd5s;

}
