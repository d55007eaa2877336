package com.alipay.mobileprod.biz.transfer.dto;

import com.alipay.mobileprod.core.model.BaseRespVO;

/**
 * 创建手机号转到银行卡单据返回
 * 
 */
public class CreateMobileToCardResp extends BaseRespVO {
	/**
	 * 单号
	 */
	public String	transferNo;

	/** 营销的biz_type信息 */
	public String	bizType;

	/** 兼容发卡的 */
	public String	bizSubType;

	/**
	 * Getter method for property <tt>bizSubType</tt>.
	 * 
	 * @return property value of bizSubType
	 */
	public String getBizSubType() {
		// Null until set. The three fields here are independent, and no setter fills or clears
		// another.
		return bizSubType;
	}

	/**
	 * Getter method for property <tt>bizType</tt>.
	 * 
	 * @return property value of bizType
	 */
	public String getBizType() {
		return bizType;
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
	 * Setter method for property <tt>bizSubType</tt>.
	 * 
	 * @param bizSubType
	 *            value to be assigned to property bizSubType
	 */
	public void setBizSubType(String bizSubType) {
		this.bizSubType = bizSubType;
	}

	/**
	 * Setter method for property <tt>bizType</tt>.
	 * 
	 * @param bizType
	 *            value to be assigned to property bizType
	 */
	public void setBizType(String bizType) {
		this.bizType = bizType;
	}

	/**
	 * Setter method for property <tt>transferNo</tt>.
	 * 
	 * @param transferNo
	 *            value to be assigned to property transferNo
	 */
	public void setTransferNo(String transferNo) {
		// Assigned directly with no check. Because the field is public, this setter is not the
		// only way to change it.
		this.transferNo = transferNo;
	}

}
