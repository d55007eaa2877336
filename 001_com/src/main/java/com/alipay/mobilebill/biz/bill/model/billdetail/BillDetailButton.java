/*
 * Serializable holder for one button listed in WBillDetailInfo.detailButtons, carrying its name,
 * type, an action with its parameter, a tracking parameter and a string map of extras.
 */
package com.alipay.mobilebill.biz.bill.model.billdetail;

import com.alipay.mobilebill.common.util.ToString;

import java.io.Serializable;
import java.util.Map;

public class BillDetailButton extends ToString implements Serializable{

	public String buttonName;
	
	public String buttonType;
	
	/**
	 * 动作类型
	 */
	public String actionType;
	
	/**
	 * 动作类型对应的参数
	 */
	public String actionParam;
	
	/**
	 * 跳转到MDAP页面的埋点参数
	 */
	public String mdapLogParam;
	
	/**
	 * 额外的信息
	 */
	public Map<String, String> extInfos;
}
