package com.alipay.mobilebill.biz.rpc.bill.v9;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobilebill.core.model.billdetail.QueryDetailReq;
import com.alipay.mobilebill.core.model.billdetail.QueryDetailRes;

/**
 * 账单V9版本详情rpc接口
 */
public interface BillDetailRPCService {
    /**
     * v9详情查询接口
     *
     * @param queryDetailReq 入参
     * @return 出参
     */
    @OperationType("alipay.mobile.bill.QuerySingleBillDetail")
    @SignCheck
    QueryDetailRes query(QueryDetailReq queryDetailReq);
}
