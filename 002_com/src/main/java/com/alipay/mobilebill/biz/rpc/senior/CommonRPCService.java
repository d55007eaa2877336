/*
 * Declares one remote operation that takes only a client status string and returns a BizResult,
 * tagged @SignCheck and the alipay.mobile.bill.senior.operation operation type.
 */
package com.alipay.mobilebill.biz.rpc.senior;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobilebill.biz.shared.acctrans.model.BizResult;

public interface CommonRPCService {

    @SignCheck
    @OperationType("alipay.mobile.bill.senior.operation")
    public BizResult operation(String clientStatus);
}
