package com.alipay.mobilesecurity.core.model.mainpage.operations;

import com.alipay.mobilesecurity.common.service.model.MobileSecurityResult;

import java.util.List;

/**
 * One page of operation log entries, on top of the common result fields.
 */
public class OperationsLogRes extends MobileSecurityResult {

	/**
	 * Raw List that is null until set, so readers must handle a missing list.
	 */
	public List					operateLogList;
	/**
	 * Kept as plain text; no date format is parsed or checked here.
	 */
	public String				pageNumEndDate;

	/**
	 * @return the operateLogList
	 */
	public List getOperateLogList() {
		return operateLogList;
	}

	/**
	 * @return the pageNumEndDate
	 */
	public String getPageNumEndDate() {
		return pageNumEndDate;
	}

	/**
	 * @param operateLogList
	 *            the operateLogList to set
	 */
	public void setOperateLogList(List operateLogList) {
		this.operateLogList = operateLogList;
	}

	/**
	 * @param pageNumEndDate
	 *            the pageNumEndDate to set
	 */
	public void setPageNumEndDate(String pageNumEndDate) {
		this.pageNumEndDate = pageNumEndDate;
	}

}
