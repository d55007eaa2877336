package com.alipay.mobileprod.biz.transfer.dto;

import com.alipay.mobileprod.core.model.BaseReqVO;

import java.io.Serializable;

/**
 * 删除单据的参数
 *
 */
public class DeleteToCardReq extends BaseReqVO implements Serializable {
	/**
	 * 订单号
	 */
	public String transferNo;
	/**
	 * 该次请求的来源
	 */
	public String source;
}
