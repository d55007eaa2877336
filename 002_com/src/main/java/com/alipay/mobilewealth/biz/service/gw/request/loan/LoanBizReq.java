/*
 * Serializable request whose parameters all travel as one JSON string in reqParams, with text
 * output from ToString.
 */
package com.alipay.mobilewealth.biz.service.gw.request.loan;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;

public class LoanBizReq extends ToString implements Serializable{
	public String reqParams;//请求参数(统一用jasonstring存储)
}
