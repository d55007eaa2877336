package com.alipay.bic.common.service.facade.rpc.model;

import java.io.Serializable;

/**
 * Request for a registration or authentication command of the fingerprint device unlock: the
 * user, the fingerprint authenticator's AAID, the key id (the user id), the product type ("1")
 * and the payment auth data of the device.
 */
public class DeviceUnlockRequest implements Serializable {
    public String userId;
    public String aaid;
    public String keyId;
    public String productType;
    public String secData;
}
