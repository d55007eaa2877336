/*
 * RPC contract with a single query that takes an app configuration request and returns the
 * configuration response.
 */
package com.alipay.mobilecsa.common.service.rpc.service;

import com.alipay.mobilecsa.common.service.rpc.request.config.AppConfigRequest;
import com.alipay.mobilecsa.common.service.rpc.response.config.AppConfigResponse;

public interface AppConfigService {

    /**
     * 查询APP配置信息
     */
    public AppConfigResponse queryAppConfig(AppConfigRequest request);

}
