/*
 * Reply to an expiry update; success starts false, and expiryTime and suggestUpdateTime are Dates
 * left null until set.
 */
package com.alipay.mobilecodec.service.facepay.model.pb;

import java.util.Date;

public class UpdateOtpExpiryResult {

	public boolean success    = false;

	public int     resultCode = 0;

	/**
	 * tid
	 */
	public String  tid;

	/**
	 * 用户标识
	 */
	public String  userId;

	public String  seedMD5;

	public String  index;

	public String  resultMsg;

	public Date    expiryTime;

	public Date    suggestUpdateTime;

}
