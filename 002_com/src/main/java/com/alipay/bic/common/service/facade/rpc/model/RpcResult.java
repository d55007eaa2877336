package com.alipay.bic.common.service.facade.rpc.model;

import java.io.Serializable;

/**
 * Answer of DeviceUnLockService: code names a refusal (for example DOWN_PRODUCT or
 * DEVICE_HAS_RISK), data carries the command or the server's message.
 */
public class RpcResult implements Serializable {
    public String code;
    public String data;
}
