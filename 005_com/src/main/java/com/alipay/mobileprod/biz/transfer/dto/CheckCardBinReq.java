package com.alipay.mobileprod.biz.transfer.dto;

import com.alipay.mobileprod.core.model.BaseReqVO;

/**
 * 校验卡BIN请求VO
 * 
 */
public class CheckCardBinReq extends BaseReqVO {
	/** 卡号 **/
	public String cardNo;

	/**
	 * Getter method for property <tt>cardNo</tt>.
	 * 
	 * @return property value of cardNo
	 */
	public String getCardNo() {
		return cardNo;
	}

	/**
	 * Setter method for property <tt>cardNo</tt>.
	 * 
	 * @param cardNo
	 *            value to be assigned to property cardNo
	 */
	public void setCardNo(String cardNo) {
		// The card number is kept as given. Length, digits and null are not checked here.
		this.cardNo = cardNo;
	}

}
