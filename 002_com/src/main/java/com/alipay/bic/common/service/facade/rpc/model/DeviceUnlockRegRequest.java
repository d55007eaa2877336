package com.alipay.bic.common.service.facade.rpc.model;

import java.io.Serializable;

/**
 * Uploads the device's answer to a registration command (registerMessage), with the same
 * identity fields as DeviceUnlockRequest.
 */
public class DeviceUnlockRegRequest implements Serializable {
    public String userId;
    public String aaid;
    public String keyId;
    public String productType;
    public String secData;
    public String registerMessage;
}
