/*
 * Serializable request with pageCount defaulting to 30 and an oprType string that is null until
 * set.
 */
package com.alipay.mobilewealth.biz.service.gw.request.mfund;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;

public class ProfitQueryReq extends ToString implements Serializable{
	public int pageCount = 30;
	public String oprType ;
}
