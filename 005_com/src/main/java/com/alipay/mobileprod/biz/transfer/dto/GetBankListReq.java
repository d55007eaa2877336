package com.alipay.mobileprod.biz.transfer.dto;

import com.alipay.mobileprod.core.model.BaseReqVO;

/**
 * 支持的银行列表接口
 * 
 */
public class GetBankListReq extends BaseReqVO {
	/**
	 * 目前用来探测所在的国家
	 */
	public String	bankShortName;
	/**
	 * 用来获取用户
	 */
	public String	productName;

	/**
	 * Getter method for property <tt>bankShortName</tt>.
	 * 
	 * @return property value of bankShortName
	 */
	public String getBankShortName() {
		// Returns the raw value, which may be null. It is not matched against any list of banks
		// here.
		return bankShortName;
	}

	/**
	 * Getter method for property <tt>productName</tt>.
	 * 
	 * @return property value of productName
	 */
	public String getProductName() {
		return productName;
	}

	/**
	 * Setter method for property <tt>bankShortName</tt>.
	 * 
	 * @param bankShortName
	 *            value to be assigned to property bankShortName
	 */
	public void setBankShortName(String bankShortName) {
		this.bankShortName = bankShortName;
	}

	/**
	 * Setter method for property <tt>productName</tt>.
	 * 
	 * @param productName
	 *            value to be assigned to property productName
	 */
	public void setProductName(String productName) {
		// Stored as given. A null or empty product name passes through unchanged.
		this.productName = productName;
	}

}
