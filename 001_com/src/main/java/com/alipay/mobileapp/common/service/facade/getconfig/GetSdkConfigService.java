/*
 * Declares one signed RPC operation that passes three strings (params, WorkspaceId and
 * currentPage) and returns a GetConfigResult.
 */
package com.alipay.mobileapp.common.service.facade.getconfig;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;

public interface GetSdkConfigService {

    @OperationType("alipay.client.getSdkConfig")
    @SignCheck
    public GetConfigResult getConfig(String params,String WorkspaceId,String currentPage);
    
}
