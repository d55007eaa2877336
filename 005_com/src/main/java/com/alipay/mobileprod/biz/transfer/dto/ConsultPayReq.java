package com.alipay.mobileprod.biz.transfer.dto;

import com.alipay.mobileprod.core.model.BaseReqVO;

/**
 * 查询交易支付情况 异步请求
 * 
 */
public class ConsultPayReq extends BaseReqVO {
	/**
	 * 转账单订单号
	 */
	public String	transferNo;

	/**
	 * Getter method for property <tt>transferNo</tt>.
	 * 
	 * @return property value of transferNo
	 */
	public String getTransferNo() {
		return transferNo;
	}

	/**
	 * Setter method for property <tt>transferNo</tt>.
	 * 
	 * @param transferNo
	 *            value to be assigned to property transferNo
	 */
	public void setTransferNo(String transferNo) {
		// The order number is stored as given. Null and empty values pass through unchanged.
		this.transferNo = transferNo;
	}

}
