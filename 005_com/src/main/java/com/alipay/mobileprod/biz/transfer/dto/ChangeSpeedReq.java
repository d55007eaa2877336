package com.alipay.mobileprod.biz.transfer.dto;

import com.alipay.mobileprod.core.model.BaseReqVO;

/**
 * 修改转账到银行卡到账方式请求参数
 * 
 */
public class ChangeSpeedReq extends BaseReqVO {
	/**
	 * 单号
	 */
	public String	transferNo;
	/**
	 * 要修改为的到账方式
	 */
	public String	changeToSpeed;

	/**
	 * Getter method for property <tt>changeToSpeed</tt>.
	 * 
	 * @return property value of changeToSpeed
	 */
	public String getChangeToSpeed() {
		// Returns the value exactly as stored, which may be null or empty. No speed value is
		// checked in this class.
		return changeToSpeed;
	}

	/**
	 * Getter method for property <tt>transferNo</tt>.
	 * 
	 * @return property value of transferNo
	 */
	public String getTransferNo() {
		return transferNo;
	}

	/**
	 * Setter method for property <tt>changeToSpeed</tt>.
	 * 
	 * @param changeToSpeed
	 *            value to be assigned to property changeToSpeed
	 */
	public void setChangeToSpeed(String changeToSpeed) {
		this.changeToSpeed = changeToSpeed;
	}

	/**
	 * Setter method for property <tt>transferNo</tt>.
	 * 
	 * @param transferNo
	 *            value to be assigned to property transferNo
	 */
	public void setTransferNo(String transferNo) {
		// Stored without trimming or validation. The public field can also be assigned directly,
		// so nothing here guarantees a non-null number.
		this.transferNo = transferNo;
	}

}
