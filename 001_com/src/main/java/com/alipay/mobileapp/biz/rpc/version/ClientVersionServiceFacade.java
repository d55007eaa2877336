/*
 * Declares one RPC operation, marked with SignCheck, that sends a ClientVersionServiceReq and
 * returns a ClientUpdateCheckRes; OperationType gives its remote name.
 */
package com.alipay.mobileapp.biz.rpc.version;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;

public interface ClientVersionServiceFacade {

    /**
     * 在线检查更新
     *
     * @param clientVersionServiceReq
     * @return
     */
    @OperationType("alipay.client.updateVersion")
    @SignCheck
    public ClientUpdateCheckRes versionUpdateCheck(ClientVersionServiceReq clientVersionServiceReq);
}
