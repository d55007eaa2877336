package com.alipay.mobilecsa.common.service.rpc.service;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobilecsa.common.service.rpc.request.CdpRequest;
import com.alipay.mobilecsa.common.service.rpc.response.CdpResponse;

/**
 * CDP查询服务
 *
 */
public interface CdpService {

    /**
     * 查询CDP信息
     * @param request
     * @return
     */
    @CheckLogin
    @SignCheck
    @OperationType("alipay.mobilecsa.queryCdp")
    public CdpResponse queryCdp(CdpRequest request);
}
