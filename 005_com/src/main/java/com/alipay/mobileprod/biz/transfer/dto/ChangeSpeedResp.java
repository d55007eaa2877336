package com.alipay.mobileprod.biz.transfer.dto;

import com.alipay.mobileprod.core.model.BaseRespVO;

/**
 * 修改到账方式返回结果
 * 
 */
public class ChangeSpeedResp extends BaseRespVO {
	/**
	 * 数据搜集单号
	 */
	public String	transferNo;

	/**
	 * Getter method for property <tt>transferNo</tt>.
	 * 
	 * @return property value of transferNo
	 */
	public String getTransferNo() {
		// Null until a setter call or a direct write to the public field assigns it.
		return transferNo;
	}

	/**
	 * Setter method for property <tt>transferNo</tt>.
	 * 
	 * @param transferNo
	 *            value to be assigned to property transferNo
	 */
	public void setTransferNo(String transferNo) {
		this.transferNo = transferNo;
	}
}
