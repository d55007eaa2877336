package com.alipay.mobileprod.biz.transfer.dto;

import com.alipay.mobileprod.core.model.BaseReqVO;

import java.io.Serializable;

/**
 * 验证是否能够开通真实姓名检查能力
 *
 */
public class CheckCertifyReq extends BaseReqVO implements Serializable {
	/** 付款人Id **/
	public String paymentID;
	/** 收款人Id **/
	public String receiveID;

}
