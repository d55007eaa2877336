/*
 * Serializable BaseResult carrying one signature string, as returned by getSignature.
 */
package com.alipay.mobilerelation.biz.shared.resp;

import com.alipay.mobilerelation.common.service.facade.result.BaseResult;

import java.io.Serializable;

public class SingleValueResult extends BaseResult implements Serializable {

	public String signature;
}
