/*
 * Serializable reply of queryBase, extending OperateRes with the contact type, a title, the
 * counterpart name, a ContactBottomInfo and a string map of extra values.
 */
package com.alipay.mobilebill.biz.rpc.bill.v9.model;

import com.alipay.mobilebill.common.service.facade.model.ContactBottomInfo;
import com.alipay.mobilebill.common.service.model.resp.OperateRes;

import java.io.Serializable;
import java.util.Map;

public class QueryContactBaseRes extends OperateRes implements Serializable {
	
    public String contactType;
	public String contactTitle;
	public String oppositeName;
	public ContactBottomInfo bottomInfo;
	public Map<String, String> extInfo;
}
