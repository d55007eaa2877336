/*
 * Mutable holder for an encode RPC result. Because success starts as false, an object that is
 * never filled in reads as a failure.
 */
package com.alipay.mobilecodec.service.shakecode.model;

public class EncodeRpcResult {

	/** 是否成功 **/
	public boolean success = false;

	/** 动态码图片地址 **/
	public String dynamicImgUrl;

	/** 业务码 **/
	public String code;

	/** 结果码 **/
	public String resultCode;

	public String memo;
}
