package com.alipay.mobileprod.biz.transfer.core.model;

/**
 * 基础的响应VO
 *
 */
public class BaseRespVO {
	/**
	 * 结果状态
	 */
	public int resultStatus = 101;

	/**
	 * 错误信息
	 */
	public String memo;

	/**
	 * Getter method for property <tt>resultStatus</tt>.
	 *
	 * @return property value of resultStatus
	 */
	public int getResultStatus() {
		// Starts at 101 rather than 0, so a response that never sets a status still reports 101.
		// The public field can also be written directly, bypassing the setter.
		return resultStatus;
	}

	/**
	 * Setter method for property <tt>resultStatus</tt>.
	 *
	 * @param resultStatus
	 *            value to be assigned to property resultStatus
	 */
	public void setResultStatus(int resultStatus) {
		this.resultStatus = resultStatus;
	}

	/**
	 * Getter method for property <tt>memo</tt>.
	 *
	 * @return property value of memo
	 */
	public String getMemo() {
		return memo;
	}

	/**
	 * Setter method for property <tt>memo</tt>.
	 *
	 * @param memo
	 *            value to be assigned to property memo
	 */
	public void setMemo(String memo) {
		this.memo = memo;
	}
}
