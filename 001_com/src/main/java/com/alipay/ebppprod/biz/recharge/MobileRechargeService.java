/*
 * Declares four recharge calls, each marked @SignCheck with its own operation name: creating an
 * order, deleting recharge records, querying an e-card and querying recharge records. Each takes a
 * single request object and returns a single response object.
 */
package com.alipay.ebppprod.biz.recharge;

import com.alipay.ebppprod.core.model.recharge.CreateOrderReq;
import com.alipay.ebppprod.core.model.recharge.CreateOrderRes;
import com.alipay.ebppprod.core.model.recharge.DelRechargeRecordRes;
import com.alipay.ebppprod.core.model.recharge.DelRechargeRecordsReq;
import com.alipay.ebppprod.core.model.recharge.QueryEcardReq;
import com.alipay.ebppprod.core.model.recharge.QueryEcardRes;
import com.alipay.ebppprod.core.model.recharge.QueryRechargeRecordReq;
import com.alipay.ebppprod.core.model.recharge.QueryRechargeRecordRes;
import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;

public interface MobileRechargeService {
    @SignCheck
    @OperationType("alipay.virtual.recharge.mobile.createOrder")
    public CreateOrderRes create(CreateOrderReq createOrderReq);

    /**
     * The request type is plural while the response type is singular, so one response covers the
     * whole deletion.
     */
    @SignCheck
    @OperationType("alipay.virtual.recharge.mobile.delRechargeRecords")
    public DelRechargeRecordRes delRechargeRecords(DelRechargeRecordsReq delRechargeRecordsReq);

    @SignCheck
    @OperationType("alipay.virtual.recharge.mobile.queryEcard")
    public QueryEcardRes queryEcard(QueryEcardReq queryEcardReq);

    /**
     * Lists the same recharge records that delRechargeRecords removes, through a separate request
     * type.
     */
    @SignCheck
    @OperationType("alipay.virtual.recharge.mobile.queryRechargeRecords")
    public QueryRechargeRecordRes queryRechargeRecords(QueryRechargeRecordReq queryRechargeRecordReq);
}
