package com.alipay.publiccore.client.tmlife.response;

/**
 * 云中城查询公共号企业信息响应
 */
public class TmLifeQuerySettingsResponse {

    /**
     * 返回码
     */
    public int resultCode = 0;
    /**
     * 描述信息
     */
    public String resultMsg;
    /**
     * 是否成功
     */
    public boolean success = false;
    /**
     * 公共号信息
     */
    public TmLifeQuerySettingsAppInfo appInfo;
    /**
     * 公共号企业信息
     */
    public TmLifeQuerySettingsBusinessInfo businessInfo;
}
