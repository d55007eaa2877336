package com.alipay.mobileprod.biz.transfer.dto;

import com.alipay.mobileprod.core.model.BaseRespVO;

/**
 * 请求银行手续费的参数返回
 *
 */
public class ConsultChargeFeeResp extends BaseRespVO {
	/**
	 * 银行手续费
	 */
	public String	chargeFee;
	/**
	 * 转账到账方式
	 */
	public String	transferSpeed;
	/**
	 * 预计到账时间描述
	 */
	public String	transferSpeedDes;

	/**
	 * Getter method for property <tt>chargeFee</tt>.
	 *
	 * @return property value of chargeFee
	 */
	public String getChargeFee() {
		// The fee is a String and is never parsed here, so its number format is whatever the
		// sender put in.
		return chargeFee;
	}

	/**
	 * Getter method for property <tt>transferSpeed</tt>.
	 *
	 * @return property value of transferSpeed
	 */
	public String getTransferSpeed() {
		return transferSpeed;
	}

	/**
	 * Getter method for property <tt>transferSpeedDes</tt>.
	 *
	 * @return property value of transferSpeedDes
	 */
	public String getTransferSpeedDes() {
		return transferSpeedDes;
	}

	/**
	 * Setter method for property <tt>chargeFee</tt>.
	 *
	 * @param chargeFee
	 *            value to be assigned to property chargeFee
	 */
	public void setChargeFee(String chargeFee) {
		this.chargeFee = chargeFee;
	}

	/**
	 * Setter method for property <tt>transferSpeed</tt>.
	 *
	 * @param transferSpeed
	 *            value to be assigned to property transferSpeed
	 */
	public void setTransferSpeed(String transferSpeed) {
		// Set on its own. Nothing keeps transferSpeed and transferSpeedDes in step, so one can be
		// null while the other is set.
		this.transferSpeed = transferSpeed;
	}

	/**
	 * Setter method for property <tt>transferSpeedDes</tt>.
	 *
	 * @param transferSpeedDes
	 *            value to be assigned to property transferSpeedDes
	 */
	public void setTransferSpeedDes(String transferSpeedDes) {
		this.transferSpeedDes = transferSpeedDes;
	}

}
