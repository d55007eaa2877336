package com.alipay.publiccore.client.tmlife.request;

/**
 * 云中城查询公共号企业信息请求
 */
public class TmLifeQuerySettingsRequest {

    /**
     * 关注app id
     */
	public String appId;
	
}
