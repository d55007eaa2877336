/*
 * Serializable request with a single pageCount field that defaults to 30 when unset.
 */
package com.alipay.mobilewealth.biz.service.gw.request.mfund;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;

public class ProfitRateQueryReq extends ToString implements Serializable{
	public int pageCount = 30;
}
