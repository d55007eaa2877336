/*
 * Serializable reply of queryData: the OperateRes fields, the ContactModel records, a hasNext
 * flag, the start time for the next page, and extra fields.
 */
package com.alipay.mobilebill.biz.rpc.bill.v9.model;

import com.alipay.mobilebill.common.service.facade.model.ContactModel;
import com.alipay.mobilebill.common.service.model.resp.OperateRes;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class QueryContactDataRes extends OperateRes implements Serializable {
	public boolean hasNext;
	public long nextPageStartTime;
	public Map<String, String> extendField;
	public List<ContactModel> contactList;
}
