/*
 * RPC contract for shared utilities: reading the server date with only the base request, and
 * submitting collected data.
 */
package com.alipay.mobilecsa.common.service.rpc.service;

import com.alipay.mobilecsa.common.service.rpc.request.BaseRpcRequest;
import com.alipay.mobilecsa.common.service.rpc.request.datacollector.DataCollectRequest;
import com.alipay.mobilecsa.common.service.rpc.response.DateResponse;
import com.alipay.mobilecsa.common.service.rpc.response.datacollector.DataCollectResponse;

public interface CommonService {
    /**
     * 查询服务器时间
     */
    public DateResponse querySystemDate(BaseRpcRequest req);

    /**
     * Neither method in this interface declares a login, signature or operation type annotation.
     */
    public DataCollectResponse dataCollect(DataCollectRequest request);
}
