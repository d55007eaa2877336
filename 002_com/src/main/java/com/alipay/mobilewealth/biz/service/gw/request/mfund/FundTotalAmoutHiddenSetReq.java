/*
 * Request carrying one flag that says whether the fund total amount should be hidden.
 */
package com.alipay.mobilewealth.biz.service.gw.request.mfund;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;

/**
 * 基金总额隐藏设置
 * 
 */
public class FundTotalAmoutHiddenSetReq extends ToString implements Serializable {
	
	public boolean totalAmoutHidden;
}
