package com.alipay.mobileprod.biz.transfer.dto;

import com.alipay.mobileprod.core.model.BaseReqVO;

import java.io.Serializable;

/**
 * 校验业务的产品有没的指定的引导 到 指定的支付渠道
 *
 */
public class ConsultBizChannelReq extends BaseReqVO implements Serializable {
	/** 产品标识符 **/
	public String productName;



}
