package com.alipay.mobileapp.biz.rpc.taobao.bind.facade;

import java.io.Serializable;

/**
 * Request to bind the user's account to a Taobao account, with the device and product it comes
 * from. Its public field names make up its serialized form.
 */
public class BindTaobaoReq implements Serializable {

	public String userid;

	public String umidToken;

	public String imei;

	public String imsi;

	public String productId;

	public String productVersion;

	public String sdkVersion;
}
