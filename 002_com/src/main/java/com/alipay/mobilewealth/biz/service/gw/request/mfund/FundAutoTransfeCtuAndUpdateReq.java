/*
 * Request naming a cached entry by key, a fill type of KEEP, MIN or MAX, and an optional code.
 */
package com.alipay.mobilewealth.biz.service.gw.request.mfund;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;

public class FundAutoTransfeCtuAndUpdateReq extends ToString implements Serializable {
	
	/** 缓存队列id **/
	public String tairKey;
	/** 是否补足KEEP、MIN、MAX **/
	public String fillType;
	/** 验证码（可选） **/
	public String validCode;
}
