/*
 * Declares a single RPC call; the interface fixes only its request and response types, not how
 * reminders are counted.
 */
package com.alipay.mobilebill.biz.rpc.bill;

import com.alipay.mobilebill.biz.bill.model.billremind.BillRemindInfoReq;
import com.alipay.mobilebill.biz.bill.model.billremind.BillRemindInfoResp;

/**
 * 账单提醒，如果有待还款/充值账单，会返回数量和ID
 */
public interface QueryBillRemindInfoRPCService {
	
	BillRemindInfoResp getWaitPayRecordNum(BillRemindInfoReq billRemindInfoReq);
}
