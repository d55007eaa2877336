/*
 * Holds the content of one share token as serializable public fields, with the channel defaulting
 * to ShareTokenChannelBoth and bizInfo carrying caller-defined key-value content.
 */
package com.alipay.android.phone.wallet.sharetoken.api;

import java.io.Serializable;
import java.util.Map;

/**
 * 分享口令数据
 */
public class ShareTokenData implements Serializable{

	public String title;
	public String desc;
	public String icon;
	public String bizType;
	public String btn1;
	public String btn2;
	public String btn1A;
	public String btn2A;
	
	public ShareTokenService.ShareTokenChannel shareTokenChannel = ShareTokenService.ShareTokenChannel.ShareTokenChannelBoth;
	
	public String shareTitle;
	
	/**
     * 业务自定义内容
     */
	public Map bizInfo;
}
