/*
 * Input to PromoPageService.queryDynamicContent: template and system type, area code and type,
 * channel info, optional coordinates, category and labels strings, template parameters, and a
 * string-keyed map of block md5s.
 */
package com.alipay.ap.apshopcenter.common.service.dynamic.facade.request;

import java.util.Map;

public class PromoPageRequest {

    /** 模板类型
     * Default-默认
     * ANDROID-安卓渠道
     * IOS-苹果渠道
     * mPaas-mPaas
     * MyAliPay-我的钱包
     **/
    public String          templateType;

    /** 区域码 */
    public String          areaCode;
    public String          areaType;
    /** 系统类型
     * DESC
     * MINI
     */
    public String          systemType;
    /**
     * encode Base64编码的PhoneInfo内容
     */
    public String          chInfo;
    /**
     * Latitude and longitude are boxed Doubles and may be null, unlike primitive fields that would
     * read 0.
     */
    public Double          latitude;

    public Double          longitude;

    public String          category;
    public String          labels;
    /** 模板参数 **/
    public String          templateParams;
    /**  模板Block请求  网络请求带上本地md5*/
    public Map<String, Object> blockMd5s;
}
