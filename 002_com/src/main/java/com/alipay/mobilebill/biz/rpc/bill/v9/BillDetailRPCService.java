package com.alipay.mobilebill.biz.rpc.bill.v9;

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
    QueryDetailRes query(QueryDetailReq queryDetailReq);
}
