package com.alipay.publiccore.client.tmlife.request;

/**
 * 云中城查询我关注的公共号请求
 */
public class TmLifeMyFollowedListRequest {

    /**
     * 签名时间
     */
	public String timestamp;
	
}
