package com.alipay.mobilebill.biz.rpc.senior;

import com.alipay.mobilebill.biz.shared.acctrans.model.BizResult;

public interface CommonRPCService {

    /**
     * Takes the client status as a raw string, not as a request object.
     */
    public BizResult operation(String clientStatus);
}
