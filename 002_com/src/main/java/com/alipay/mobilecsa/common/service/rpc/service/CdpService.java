package com.alipay.mobilecsa.common.service.rpc.service;

import com.alipay.mobilecsa.common.service.rpc.request.CdpRequest;
import com.alipay.mobilecsa.common.service.rpc.response.CdpResponse;

/**
 * 广告接口
 */
public interface CdpService {
    /**
     * 查询cdp广告信息
     */
    public CdpResponse queryCdp(CdpRequest cdpRequest);
}
