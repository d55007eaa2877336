/*
 * RPC interface with one call, bound by its OperationType annotation to a named operation, taking
 * a ClientRepairReq and returning a ClientRepairResult.
 */
package com.alipay.mobileappcommon.biz.rpc.repair;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobileappcommon.biz.rpc.repair.model.ClientRepairReq;
import com.alipay.mobileappcommon.biz.rpc.repair.model.ClientRepairResult;

public interface ClientRepairFacade {
    @OperationType("alipay.mobileappcommon.repairinfo")
    ClientRepairResult getClientRepairInfo(ClientRepairReq clientRepairReq);
}
