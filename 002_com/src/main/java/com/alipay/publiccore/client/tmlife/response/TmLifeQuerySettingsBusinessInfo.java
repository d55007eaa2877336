/*
 * Holds a public account's business contact details and location. Each region level is stored
 * twice, as a name and a code (for example provinceName beside provinceCode), and nothing here
 * checks that the two agree.
 */
package com.alipay.publiccore.client.tmlife.response;

public class TmLifeQuerySettingsBusinessInfo {

    /**
     * 联系电话
     */
    public String contactTel;
    /**
     * 联系手机号
     */
    public String contactMobile;
    /**
     * 详细地址
     */
    public String detailAddress;
    /**
     * 完整地址
     */
    public String fullAddress;
    /**
     * 所属省名称
     */
    public String provinceName;
    /**
     * 所属省编码
     */
    public String provinceCode;
    /**
     * 所属市名称
     */
    public String cityName;
    /**
     * 所属市编码
     */
    public String cityCode;
    /**
     * 所属区域名称
     */
    public String districtName;
    /**
     * 所属区域编码
     */
    public String districtCode;
}
