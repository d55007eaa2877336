package com.alipay.mobileprod.biz.transfer.dto;

import com.alipay.mobileprod.core.model.BaseReqVO;

import java.io.Serializable;

/**
 * 邮箱转账请求邮箱手续费
 * 
 */
public class ConsultChargeFeeReq extends BaseReqVO implements Serializable {
	/**
	 * 转账的金额 默认 0 元
	 */
	public String	transferAmount;

	/**
	 * 这个字段在邮箱转账中用不到
	 */
	public String	bankShortName;

	/**
	 * 商品名 用来查询业务配置
	 */
	public String	productName;

	/**
	 * print参数默认为 空 邮箱到账坊速为空 choosedTransferSpeed=null
	 */
	public String	choosedTransferSpeed;

}
