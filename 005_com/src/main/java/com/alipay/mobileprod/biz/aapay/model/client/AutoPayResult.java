/*
 * Serializable result of an automatic payment; all three flags start false, so an unfilled result
 * reads as neither successful nor unknown.
 */
package com.alipay.mobileprod.biz.aapay.model.client;

import java.io.Serializable;

public class AutoPayResult implements Serializable {
	public boolean		payResultUnknown	= false;
	public boolean		success				= false;
	public String		message;
	public boolean		overLimit			= false;

}
