package com.alipay.mobilesecurity.core.model.mainpage.operations;

import com.alipay.mobilesecurity.common.service.model.ToString;

import java.util.List;

/**
 * Request for one page of operation log entries. Fields are public and also exposed through
 * getters and setters, so both paths read and write the same state.
 */
public class OperationsLogReq extends ToString {

	public String				startDate;
	public String				endDate;
	public String				status;
	public String				loginId;
	public String				direct;
	/**
	 * Primitive int, so a page number that was never set reads as 0, not null.
	 */
	public int					pageNum;
	/**
	 * Raw List with no element type, so callers must agree on what it holds.
	 */
	public List					normType;

	/**
	 * @return the direct
	 */
	public String getDirect() {
		return direct;
	}

	/**
	 * @return the endDate
	 */
	public String getEndDate() {
		return endDate;
	}

	/**
	 * @return the loginId
	 */
	public String getLoginId() {
		return loginId;
	}

	/**
	 * @return the normType
	 */
	public List getNormType() {
		return normType;
	}

	/**
	 * @return the pageNum
	 */
	public int getPageNum() {
		return pageNum;
	}

	/**
	 * @return the startDate
	 */
	public String getStartDate() {
		return startDate;
	}

	/**
	 * @return the status
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * @param direct
	 *            the direct to set
	 */
	public void setDirect(String direct) {
		this.direct = direct;
	}

	/**
	 * @param endDate
	 *            the endDate to set
	 */
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	/**
	 * @param loginId
	 *            the loginId to set
	 */
	public void setLoginId(String loginId) {
		this.loginId = loginId;
	}

	/**
	 * @param normType
	 *            the normType to set
	 */
	public void setNormType(List normType) {
		this.normType = normType;
	}

	/**
	 * @param pageNum
	 *            the pageNum to set
	 */
	public void setPageNum(int pageNum) {
		this.pageNum = pageNum;
	}

	/**
	 * @param startDate
	 *            the startDate to set
	 */
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	/**
	 * @param status
	 *            the status to set
	 */
	public void setStatus(String status) {
		this.status = status;
	}

}
