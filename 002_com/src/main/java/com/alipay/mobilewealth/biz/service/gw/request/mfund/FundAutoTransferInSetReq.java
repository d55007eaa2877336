package com.alipay.mobilewealth.biz.service.gw.request.mfund;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;

/**
 * 自动转入设置开通或关闭状态
 */
public class FundAutoTransferInSetReq extends ToString implements Serializable {

	/** 基金代码 **/
	public String fundCode;
	/** 剩余金额 **/
	public String leftAmount;
	/** 当前状态 **/
	public String status;

}
