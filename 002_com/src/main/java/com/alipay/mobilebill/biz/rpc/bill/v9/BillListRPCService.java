package com.alipay.mobilebill.biz.rpc.bill.v9;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobilebill.common.service.model.req.QueryListReq;
import com.alipay.mobilebill.common.service.model.resp.OperateRes;
import com.alipay.mobilebill.common.service.model.resp.QueryListRes;

/**
 * 账单V9版本列表rpc接口
 */
public interface BillListRPCService {

    /**
     * v9列表查询接口
     *
     * @param queryListReq 入参
     * @return 出参
     */
    @OperationType("alipay.mobile.bill.QueryBillList")
    @SignCheck
    QueryListRes query(QueryListReq queryListReq);


    /**
     * 账单列表删除入口
     */
    @OperationType("alipay.mobile.bill.deleteSingleBill")
    @SignCheck
    OperateRes delete(String billId, String recordNo, long updateDate);
}
