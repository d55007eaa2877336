/*
 * Declares four recharge calls, each bound by @OperationType to its own operation key, each taking
 * one request object and returning one response: an ecard lookup, order creation, a record query
 * and a batch record delete. The interface holds no state and fixes no call order.
 */
package com.alipay.mobileprod.biz.recharge;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobileprod.biz.recharge.dto.CreateOrderReq;
import com.alipay.mobileprod.biz.recharge.dto.CreateOrderRes;
import com.alipay.mobileprod.biz.recharge.dto.DelRechargeRecordRes;
import com.alipay.mobileprod.biz.recharge.dto.DelRechargeRecordsReq;
import com.alipay.mobileprod.biz.recharge.dto.QueryEcardReq;
import com.alipay.mobileprod.biz.recharge.dto.QueryEcardRes;
import com.alipay.mobileprod.biz.recharge.dto.QueryRechargeRecordReq;
import com.alipay.mobileprod.biz.recharge.dto.QueryRechargeRecordRes;

public interface MobileRechargeService {
	
	@OperationType("alipay.virtual.recharge.mobile.queryEcard")
	public QueryEcardRes queryEcard(QueryEcardReq req);

	/**
	 * The Java method is named create, but the key it is bound to ends in createOrder.
	 */
	@OperationType("alipay.virtual.recharge.mobile.createOrder")
	public CreateOrderRes create(CreateOrderReq req);

	@OperationType("alipay.virtual.recharge.mobile.queryRechargeRecords")
	public QueryRechargeRecordRes queryRechargeRecords(QueryRechargeRecordReq rechargeRecordReq);
	
	@OperationType("alipay.virtual.recharge.mobile.delRechargeRecords")
	public DelRechargeRecordRes delRechargeRecords(DelRechargeRecordsReq req);
}
