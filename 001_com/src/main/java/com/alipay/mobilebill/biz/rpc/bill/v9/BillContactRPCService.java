/*
 * Remote service for a contact's bill view, made of two signed calls. queryBase returns header
 * data (type, title, counterpart name, bottom info, extras), and queryData returns pages of
 * ContactModel records. QueryContactDataReq extends QueryContactBaseReq, so both calls carry the
 * same contact type and ContactData.
 */
package com.alipay.mobilebill.biz.rpc.bill.v9;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobilebill.biz.rpc.bill.v9.model.QueryContactBaseReq;
import com.alipay.mobilebill.biz.rpc.bill.v9.model.QueryContactBaseRes;
import com.alipay.mobilebill.biz.rpc.bill.v9.model.QueryContactDataReq;
import com.alipay.mobilebill.biz.rpc.bill.v9.model.QueryContactDataRes;

public interface BillContactRPCService {
	
	@OperationType("alipay.mobile.bill.QueryContactBaseInfo")
	@SignCheck
	public QueryContactBaseRes queryBase(QueryContactBaseReq request);
	
	@OperationType("alipay.mobile.bill.QueryContactRecords")
	@SignCheck
	public QueryContactDataRes queryData(QueryContactDataReq request);

}
