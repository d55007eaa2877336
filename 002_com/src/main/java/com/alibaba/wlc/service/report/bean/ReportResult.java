package com.alibaba.wlc.service.report.bean;

/**
 * errCode defaults to 0, which reads as SUCCESS unless set.
 */
public class ReportResult {

	/**
	 * 处理结果   0＝SUCCESS  1=FAILED
	 */
	public int errCode;

	/**
	 * 错误信息
	 */
	public String errMsg;
}
