/*
 * Declares three calls for flow recharge, all marked @SignCheck: one creates a recharge from a
 * create request, and two query from the same query request type. Each call has its own operation
 * name.
 */
package com.alipay.ebppprod.biz.recharge;

import com.alipay.ebppprod.core.model.recharge.FlowRechargeCreateReq;
import com.alipay.ebppprod.core.model.recharge.FlowRechargeCreateRes;
import com.alipay.ebppprod.core.model.recharge.FlowRechargeProductQueryRes;
import com.alipay.ebppprod.core.model.recharge.FlowRechargeQueryReq;
import com.alipay.ebppprod.core.model.recharge.FlowRechargeQueryRes;
import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;

public interface MobileFlowRechargeService {
    @SignCheck
    @OperationType("alipay.virtual.recharge.mobile.createFlow")
    public FlowRechargeCreateRes flowRechargeCreate(FlowRechargeCreateReq flowRechargeCreateReq);

    @SignCheck
    @OperationType("alipay.virtual.recharge.mobile.queryFlow")
    public FlowRechargeQueryRes flowRechargeQuery(FlowRechargeQueryReq flowRechargeQueryReq);

    /**
     * Takes the same request type as flowRechargeQuery but uses a separate operation name and
     * returns a product query result instead.
     */
    @SignCheck
    @OperationType("alipay.virtual.recharge.mobile.queryFlowV901")
    public FlowRechargeProductQueryRes flowRechargeQueryV901(FlowRechargeQueryReq flowRechargeQueryReq);
}
