package com.alipay.mobileprod.biz.transfer.dto;

import com.alipay.mobileprod.core.model.BaseReqVO;

/**
 * 删除转账历史单卡请求
 *
 */
public class DelHistoryCardReq extends BaseReqVO {
	/**
	 * 要删除的卡号，下标从0开始
	 */
	public String cardIndex;
}
