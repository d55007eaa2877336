/*
 * Shared status holder with a result code, a description and a success flag.
 */
package com.alipay.cdp.common.service.facade.common;

import java.io.Serializable;

public class Result implements Serializable{

	/**
	 * 结果码
	 */
	public String resultCode;

	/**
	 * 结果描述
	 */
	public String resultDesc;

	/**
	 * 成功失败
	 */
	public boolean success;

}
