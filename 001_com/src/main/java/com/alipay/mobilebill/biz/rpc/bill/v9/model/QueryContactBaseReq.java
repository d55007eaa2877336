/*
 * Serializable request for the contact base query: the BaseRequest fields plus a contact type
 * string and its ContactData.
 */
package com.alipay.mobilebill.biz.rpc.bill.v9.model;

import com.alipay.mobilebill.common.service.facade.model.ContactData;
import com.alipay.mobilebill.core.model.common.BaseRequest;

import java.io.Serializable;

public class QueryContactBaseReq extends BaseRequest implements Serializable{
	
    public String contactType;
	public ContactData contactData;
}
