package com.alipay.mobilebill.biz.rpc.bill.v9;

import com.alipay.mobilebill.biz.rpc.bill.v9.model.QueryContactBaseReq;
import com.alipay.mobilebill.biz.rpc.bill.v9.model.QueryContactBaseRes;
import com.alipay.mobilebill.biz.rpc.bill.v9.model.QueryContactDataReq;
import com.alipay.mobilebill.biz.rpc.bill.v9.model.QueryContactDataRes;

/**
 * 账单V9版本详情联系人接口
 */
public interface BillContactRPCService {

	/**
	 * 查询详情联系人数据
	 */
	QueryContactDataRes queryData(QueryContactDataReq queryContactDataReq);

	/**
	 * 查询详情联系人基础数据
	 */
	QueryContactBaseRes queryBase(QueryContactBaseReq queryContactBaseReq);

}
