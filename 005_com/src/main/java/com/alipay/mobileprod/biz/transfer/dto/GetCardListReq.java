package com.alipay.mobileprod.biz.transfer.dto;

import com.alipay.mobileprod.core.model.BaseReqVO;

/**
 * 获取用户卡列表请求的参数
 *
 */
public class GetCardListReq extends BaseReqVO {
	/**
	 * 使用场景 充值（DEPOSIT） 提现（WITHDRAW）
	 */
	public String productBizType;

}
