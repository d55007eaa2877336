/*
 * Reply carrying one channel's batch of codes; success starts false and resultCode starts at 0.
 */
package com.alipay.mobilecodec.service.facepay.model.pb;

public class DynamicCodesResult {

	public boolean          success      = false;

	public int              resultCode   = 0;

	public String           resultMsg;

	/**
	 * tid
	 */
	public String           tid;

	/**
	 * 用户标识
	 */
	public String           userId;

	public String           batchId;

	public BatchChannelInfo batchChannelInfo;

}
