/*
 * Expiry update request naming algorithm, seedMD5, index and tid; extraParams starts empty.
 */
package com.alipay.mobilecodec.service.facepay.model.pb;

import java.util.HashMap;
import java.util.Map;

public class UpdateOtpExpiryRequest {

	public String algorithm;

	public String seedMD5;

	public String index;

	public String tid;

	/**
	 * 扩展信息
	 */
	public Map    extraParams = new HashMap();

}
