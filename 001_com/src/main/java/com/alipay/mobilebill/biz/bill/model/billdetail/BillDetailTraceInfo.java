/*
 * Serializable holder for the trace area that WBillDetailInfo.traceInfo points to: a list title,
 * the FlagTraceInfo entries shown under it, and a tracking parameter.
 */
package com.alipay.mobilebill.biz.bill.model.billdetail;

import com.alipay.mobilebill.common.service.facade.model.FlagTraceInfo;
import com.alipay.mobilebill.common.util.ToString;

import java.io.Serializable;
import java.util.List;

public class BillDetailTraceInfo extends ToString implements Serializable{

	/**
	 * 商家物流列表标题
	 */
	public String traceListTitle;
	
	/**
	 * 商家物流列表
	 */
	public List<FlagTraceInfo> traceList;
	
	/**
	 * 跳转到MDAP页面的埋点参数
	 */
	public String mdapLogParam;
}
