/*
 * Remote service with one signed operation, alipay.mobile.bill.getWaitPayRecordNum, mapping a
 * BillRemindInfoReq to a BillRemindInfoResp that reports how many records still wait for payment.
 */
package com.alipay.mobilebill.biz.rpc.bill;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobilebill.biz.bill.model.billremind.BillRemindInfoReq;
import com.alipay.mobilebill.biz.bill.model.billremind.BillRemindInfoResp;

public interface QueryBillRemindInfoRPCService {

    @OperationType("alipay.mobile.bill.getWaitPayRecordNum")
    @SignCheck
    public BillRemindInfoResp getWaitPayRecordNum(BillRemindInfoReq request);

}
