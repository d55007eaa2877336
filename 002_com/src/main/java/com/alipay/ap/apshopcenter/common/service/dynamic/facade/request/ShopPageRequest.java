package com.alipay.ap.apshopcenter.common.service.dynamic.facade.request;

import java.util.Map;

/**
 * Shop-page counterpart of the other page requests. blockMd5s carries the md5 of each block the
 * client already holds locally.
 */
public class ShopPageRequest {

    /** 模板类型
     * Default-默认
     * ANDROID-安卓渠道
     * IOS-苹果渠道
     * mPaas-mPaas
     * MyAliPay-支付宝
     **/
    public String          templateType;

    /** 页面模板参数 **/
    public String          templateParams;
    /** 商店ID */
    public String          shopId;
    /** 竞对id */
    public String          recommendId;
    /** 纬度 */
    public Double          latitude;
    /** 经度 */
    public Double          longitude;
    /** 系统类型
     * DESC
     * MINI
     */
    public String          systemType;
    /**
     * encode Base64编码的PhoneInfo内容
     */
    public String          chInfo;
    /**  模板Block请求  网络请求带上本地md5*/
    public Map<String, Object> blockMd5s;

}
