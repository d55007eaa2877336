package com.alipay.bic.common.service.facade;

import com.alipay.bic.common.service.facade.rpc.model.DeviceUnlockRegRequest;
import com.alipay.bic.common.service.facade.rpc.model.DeviceUnlockRequest;
import com.alipay.bic.common.service.facade.rpc.model.RpcResult;
import com.alipay.mobile.framework.service.annotation.OperationType;

/**
 * Server side of the fingerprint device unlock: hands out the registration and authentication
 * commands the device authenticator signs, and takes the device's registration message. Called
 * through an RPC proxy; a refusal comes back in RpcResult.code, the command in RpcResult.data.
 */
public abstract interface DeviceUnLockService {
    @OperationType("bic.common.deviceUnlock.getRegCommand")
    public abstract RpcResult getRegCommand(DeviceUnlockRequest request);

    @OperationType("bic.common.deviceUnlock.getAuthCommand")
    public abstract RpcResult getAuthCommand(DeviceUnlockRequest request);

    @OperationType("bic.common.deviceUnlock.register")
    public abstract RpcResult register(DeviceUnlockRegRequest request);
}
